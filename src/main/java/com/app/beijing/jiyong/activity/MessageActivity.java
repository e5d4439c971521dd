/*
 * Lists the user's messages. onCreate finds the list, posts a get-message request with the user's
 * id and token while a progress dialog shows, and attaches an item click listener given this
 * activity. The reply is handled by a callback given this activity and the dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.MessageAdapter;
import com.app.beijing.jiyong.model.Message;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息列表界面
 */
public class MessageActivity extends Activity {

    private ListView listView;

    private MessageAdapter messageAdapter;
    /**
     * Package-private so other classes in this package can use it; showMessages works from its
     * parameter, not from this field.
     */
    ArrayList<Message> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ViewHelper.showTitleWithBack(this, "");

        listView = (ListView) findViewById(R.id.listView);
        loadMessages();

        listView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    /**
     * 加载消息列表数据
     */
    private void loadMessages() {
        User user = User.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);

        // Shown before the asynchronous post and handed to the callback.
        progressDialog.show();

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_message");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));

        x.http().post(params, new MessageListCallback(this, progressDialog));
    }

    final void showMessages(ArrayList<Message> messages) {
        // Every call builds a new adapter for the given list and replaces the old one.
        messageAdapter = new MessageAdapter(this, messages);
        listView.setAdapter(messageAdapter);
    }
}
