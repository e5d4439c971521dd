/*
 * Validates the job-information form before upload. The job choice is checked first, then company
 * name, company phone, contact name and contact phone in that order, so only the first missing
 * item is reported. When all are present, the selected job id and the four texts go to uploadJob.
 */
package com.app.beijing.jiyong.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

/**
 * 工作信息提交按钮监听器
 */
class JobInfoSubmitListener implements View.OnClickListener {
    private final UploadJobInformationActivity activity;

    JobInfoSubmitListener(UploadJobInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 判断是否缺少必填项
        String companyName = activity.companyNameEdit.getText().toString();
        String companyPhone = activity.companyPhoneEdit.getText().toString();
        String urgentName = activity.urgentNameEdit.getText().toString();
        String urgentPhone = activity.urgentPhoneEdit.getText().toString();
        // jobSelected is set by JobSelectSheetListener when a job is picked. TextUtils.isEmpty
        // treats only an empty field as missing, so text made only of spaces passes.
        if (!activity.jobSelected) {
            ToastUtil.showToast(activity, "请选择职业！");
        } else if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showToast(activity, "请填写单位名称！");
        } else if (TextUtils.isEmpty(companyPhone)) {
            ToastUtil.showToast(activity, "请填写单位电话！");
        } else if (TextUtils.isEmpty(urgentName)) {
            ToastUtil.showToast(activity, "请填写紧急联系人姓名！");
        } else if (TextUtils.isEmpty(urgentPhone)) {
            ToastUtil.showToast(activity, "请填写紧急联系人电话！");
        } else {
            // 上传工作信息
            activity.uploadJob(activity.jobIndex,
                    companyName, companyPhone,
                    urgentName, urgentPhone);
        }
    }
}
