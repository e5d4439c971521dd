/*
 * Entry screen for the in-app wallet. It binds the open button, the agreement checkbox and the
 * agreement link, and wires them to separate listener classes. It then posts a dredge_wallet
 * request with the user's id and token. The reply goes to WalletAgreementCallback along with the
 * progress dialog. agreementUrl, agreementTitle and agreement are package-visible, so those helper
 * classes can read or set them.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WalletAgreement;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class OpenWalletActivity extends Activity {
    private Button openButton;
    CheckBox agreeCheckBox;
    private TextView agreementText;

    String agreementUrl;
    String agreementTitle;

    WalletAgreement agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_wallet);
        ViewHelper.showTitleWithBack(this, "即用钱包");

        initViews();
        initListeners();
        openWallet();
    }

    private void initViews() {
        openButton = (Button) findViewById(R.id.btn_open);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
        agreementText= (TextView) findViewById(R.id.tv_agreement);
    }

    private void initListeners() {
        openButton.setOnClickListener(new AgreementCheckClickListener(this));
        agreementText.setOnClickListener(new AgreementLinkClickListener(this));
    }


    /**
     * This runs from onCreate, so the request is sent again each time the activity is recreated,
     * for example after a configuration change.
     */
    private void openWallet() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();
        RequestParams params=  new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "dredge_wallet");
        params.addBodyParameter("action", "user");
        User user = User.getInstance();
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);
        x.http().post(params, new WalletAgreementCallback(this, dialog));
    }

}
