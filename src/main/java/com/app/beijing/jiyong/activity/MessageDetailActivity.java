/*
 * Shows one message's details. onCreate binds three text views, reads an isNotify flag and a
 * serialized message from the intent, and posts a detail request with the user's id, token and
 * that message's id. It then sets a listener given this activity on the title bar's left view. The
 * reply goes to a callback with this activity and the progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Message;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageDetailActivity extends Activity {

    TextView titleText;
    TextView contentText;
    TextView timeText;

    /**
     * False when the intent has no "isNotify" extra.
     */
    boolean isNotify;

    Message message;
    /**
     * Package-private and separate from the message passed in the intent.
     */
    Message loadedMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ViewHelper.showTitleWithBack(this, "");

        titleText = (TextView) findViewById(R.id.tv_title);
        contentText = (TextView) findViewById(R.id.tv_content);
        timeText = (TextView) findViewById(R.id.tv_time);

        isNotify = getIntent().getBooleanExtra("isNotify", false);
        // The intent must carry this extra: loadMessageDetail calls message.getId(), which throws
        // a NullPointerException when it is missing.
        message = (Message) getIntent().getSerializableExtra("message");

        loadMessageDetail();
        // Set after the asynchronous request is posted, which returns at once, so the listener is
        // in place before any reply is handled.
        findViewById(R.id.title_bar_left).setOnClickListener(new MessageDetailBackClickListener(this));
    }

    private void loadMessageDetail() {
        User user = User.getInstance();
        ProgressDialog progressDialog = new ProgressDialog(this);

        // Shown before the post and handed to the callback together with this activity.
        progressDialog.show();

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "message_detail");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("", String.valueOf(message.getId()));

        x.http().post(params, new MessageDetailCallback(this, progressDialog));
    }
}
