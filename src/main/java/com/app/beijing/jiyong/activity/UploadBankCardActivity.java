/*
 * Collects a bank name, card number and phone number and posts them to upload_bank. Edits to the
 * card-number field go to BankCardTextWatcher and the next button goes to
 * UploadBankCardClickListener, and both are constructed with this activity. uploadBankCard takes
 * its three values as arguments instead of reading the EditTexts itself. It posts them with the
 * user id and token and passes the reply and the progress dialog to UploadBankCardCallback.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.DbUtil;
import com.app.beijing.jiyong.util.ViewHelper;

import org.xutils.DbManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UploadBankCardActivity extends AppCompatActivity {

    /**
     * These are package-visible, so the watcher and click listener, which receive this activity,
     * can reach them.
     */
    EditText bankNumEdit, phoneEdit, bankNameEdit;
    private Button nextButton;
    /**
     * These start empty, with cursor at 0 and userEdit true, and no method in this class changes
     * them.
     */
    String textBefore = "";
    String textAfter = "";
    String groupedText = "";
    int cursor = 0;
    private DbManager dbManager;
    boolean userEdit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_bank_card);
        ViewHelper.showTitleWithBack(this, "填写银行卡信息");
        initViews();
        // initListeners registers on views that initViews looks up, so this order is required.
        initListeners();
    }

    private void initViews() {
        bankNameEdit = (EditText) findViewById(R.id.et_bank_open);
        bankNumEdit = (EditText) findViewById(R.id.et_bank_num);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        nextButton = (Button) findViewById(R.id.btn_next_step);
    }

    private void initListeners() {
        dbManager = DbUtil.getDatabase();
        bankNumEdit.addTextChangedListener(new BankCardTextWatcher(this));
        nextButton.setOnClickListener(new UploadBankCardClickListener(this));
    }

    /**
     * The values are sent exactly as passed, with no empty or format checks in this method.
     */
    final void uploadBankCard(String bankName, String bankNum, String bankPhone) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        // The dialog is shown before the POST and is not dismissed here; it is handed to the
        // callback.
        progressDialog.show();
        User user = User.getInstance();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("action", "user");
        params.addBodyParameter("method", "upload_bank");
        params.addBodyParameter("bank_card", bankNum);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);
        params.addBodyParameter("bank_name", bankName);
        params.addBodyParameter("bank_phone", bankPhone);
        x.http().post(params, new UploadBankCardCallback(this, progressDialog));
    }
}
