/*
 * Listens for JPush custom-message broadcasts, decodes the extras JSON into a Message with Gson,
 * and posts a notification that opens MessageDetailActivity with that message. onReceive caches
 * the NotificationManager in a field before calling showNotification, which uses that field. The
 * message id serves as both the PendingIntent request code and the notification id, so a later
 * message with the same id replaces the earlier notification.
 */
package com.app.beijing.jiyong.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.activity.MessageDetailActivity;
import com.app.beijing.jiyong.model.Message;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class MessageReceiver extends BroadcastReceiver {

    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            showNotification(context, bundle);
        }
    }

    private void showNotification(Context context, Bundle bundle) {
        // EXTRA_EXTRA carries the custom JSON. If it is missing or empty, fromJson returns null
        // and no notification is posted; malformed JSON throws out of onReceive.
        String messageJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
        final Type msgType = new MessageType().getType();
        Gson gson = new GsonBuilder().serializeNulls().create();
        Message msg = gson.fromJson(messageJson, msgType);
        if (msg != null) {
            Intent activityIntent = new Intent(context, MessageDetailActivity.class);
            activityIntent.putExtra("isNotify", true);
            // Passing a Message as an extra requires Message to be Serializable or Parcelable.
            activityIntent.putExtra("message", msg);
            // FLAG_UPDATE_CURRENT swaps in the new extras when a PendingIntent with this request
            // code already exists, so a tap on an older notification with the same id opens the
            // newest message.
            PendingIntent contentIntent = PendingIntent.getActivity(context, msg.getId(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = null;
            // build() is tried first; if it throws, the same settings are applied again and
            // getNotification() produces the notification instead.
            try {
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(msg.getTitle())
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentText(msg.getContent())
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .build();
            } catch (Exception e) {
                // fall back to the older builder call
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(msg.getTitle())
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentText(msg.getContent())
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .getNotification();
            }
            if (notification != null) {
                notificationManager.notify(msg.getId(), notification);
            }
        }
    }

}
