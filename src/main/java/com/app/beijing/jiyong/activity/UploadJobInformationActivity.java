/*
 * Collects occupation details: a job type, the company name and phone, and a contact's name and
 * phone. On start it posts job_list with only the token, and passes the loading dialog and this
 * activity to JobListLoadCallback. The job row and the next button get listeners that receive this
 * activity. jobs, jobIndex and jobSelected are package-visible and are not assigned in this class.
 * uploadJob posts the five values with the user id and token to upload_job and passes the user and
 * dialog to JobInfoVerifyCallback.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Job;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UploadJobInformationActivity extends AppCompatActivity {

    EditText companyNameEdit;
    EditText companyPhoneEdit;
    EditText urgentNameEdit;
    EditText urgentPhoneEdit;
    TextView jobTextView;
    private Button nextButton;
    private LinearLayout jobLayout;
    /**
     * This starts at 0 and jobSelected starts false until code outside these methods sets them.
     */
    int jobIndex;
    boolean jobSelected;
    /**
     * This stays null until it is assigned outside this class's methods, which includes the moment
     * listeners are bound and the job list request is sent.
     */
    ArrayList<Job> jobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_job_information);
        ViewHelper.showTitleWithBack(this, "职业信息");
        initViews();
        // Listeners are bound before the job list request starts, so the job row is already
        // clickable while that request is pending.
        bindListeners();
        loadJobList();
    }

    private void initViews() {
        jobLayout = (LinearLayout) findViewById(R.id.layout_job);
        companyNameEdit = (EditText) findViewById(R.id.et_company);
        companyPhoneEdit = (EditText) findViewById(R.id.et_company_phone);
        urgentNameEdit = (EditText) findViewById(R.id.et_urgent_name);
        urgentPhoneEdit = (EditText) findViewById(R.id.et_urgent_phone);
        nextButton = (Button) findViewById(R.id.btn_next_step);
        jobTextView = (TextView) findViewById(R.id.tv_job);
    }

    private void bindListeners() {
        jobLayout.setOnClickListener(new JobSelectClickListener(this));
        nextButton.setOnClickListener(new JobInfoSubmitListener(this));
    }

    private void loadJobList() {
        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("初始化职业列表中...");
        loadingDialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "job_list");
        params.addBodyParameter("action", "user");
        // Unlike the other requests, this one sends no user_id, only the token.
        params.addBodyParameter("token", User.getInstance().token);
        x.http().post(params, new JobListLoadCallback(this, loadingDialog));
    }

    final void uploadJob(int jobType, String companyName, String companyTel, String contactName,
                         String contactTel) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        progressDialog.show();
        User user = User.getInstance();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "upload_job");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);
        // The int job type is sent as its decimal string, so 3 becomes "3".
        params.addBodyParameter("company_type", String.valueOf(jobType));
        params.addBodyParameter("company_name", companyName);
        params.addBodyParameter("company_tel", companyTel);
        // The contact arguments map to connect_name and connect_phone on the server side, so
        // swapping them would send mismatched fields.
        params.addBodyParameter("connect_name", contactName);
        params.addBodyParameter("connect_phone", contactTel);
        // The User instance read above is the same one handed to the callback.
        x.http().post(params, new JobInfoVerifyCallback(this, user, progressDialog));
    }
}
