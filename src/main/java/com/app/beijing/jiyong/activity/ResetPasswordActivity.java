/*
 * Changes the login password. The submit button's listener, given this activity, calls
 * changePassword with the old and new passwords. changePassword then posts change_password with
 * the user's id and token from the User singleton.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ResetPasswordActivity extends Activity {
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText newPasswordAgainEdit;
    private Button submitButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ViewHelper.showTitleWithBack(this, "修改密码");
        initViews();
        submitButton.setOnClickListener(new ChangePasswordClickListener(this));
    }

    /**
     * Binds the old, new and repeat fields for the listener to read; this class never compares the
     * two new entries itself.
     */
    private void initViews() {
        oldPasswordEdit  = (EditText) findViewById(R.id.et_old_password);
        newPasswordEdit  = (EditText) findViewById(R.id.et_new_password);
        newPasswordAgainEdit  = (EditText) findViewById(R.id.et_new_password_again);
        submitButton = (Button) findViewById(R.id.btn_submit);
    }

    final void changePassword(String password, String newPassword) {
        User user = User.getInstance();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("修改中");
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "change_password");
        params.addBodyParameter("action", "user");
        // This request sends the user id under the key userid, while the other requests in these
        // activities use user_id.
        params.addBodyParameter("userid", String.valueOf(user.id));
        params.addBodyParameter("old_password", password);
        params.addBodyParameter("new_password", newPassword);
        params.addBodyParameter("token", user.token);
        // The dialog shows just before the post and goes to the callback together with this
        // activity.
        dialog.show();
        x.http().post(params, new ChangePasswordCallback(this, dialog));
    }

}
