/*
 * Applies a choice from the job action sheet. The tapped index picks a Job from the activity's
 * list; its name is shown, its id is stored in jobIndex, and jobSelected is set for the submit
 * check.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.model.Job;
import com.baoyz.actionsheet.ActionSheet;

/**
 * 职业下拉列表选择回调接口
 */
class JobSelectSheetListener implements ActionSheet.ActionSheetListener {
    private final JobSelectClickListener parent;

    JobSelectSheetListener(JobSelectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        Job job = parent.activity.jobs.get(index);
        parent.activity.jobTextView.setText(job.getName());
        parent.activity.jobIndex = job.getId();
        parent.activity.jobSelected = true;
    }
}
