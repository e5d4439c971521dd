/*
 * Opens an action sheet that lists the loaded job names when the job field is tapped. When no jobs
 * are loaded, the tap does nothing.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.baoyz.actionsheet.ActionSheet;

/**
 * 职业下拉列表点击监听器
 */
class JobSelectClickListener implements View.OnClickListener {
    /**
     * Package-visible so that JobSelectSheetListener can reach the activity through this listener.
     */
    final UploadJobInformationActivity activity;

    JobSelectClickListener(UploadJobInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.jobs != null && activity.jobs.size() > 0) {
            // 添加到字符数组中
            String[] items = new String[activity.jobs.size()];
            // The items keep the order of activity.jobs, so an index from the sheet maps straight
            // back to the same Job.
            for (int i = 0; i < activity.jobs.size(); i++) {
                items[i] = activity.jobs.get(i).getName();
            }
            // 显示菜单
            ActionSheet.createBuilder(activity, activity.getSupportFragmentManager()).setCancelButtonTitle("取消")
                    .setOtherButtonTitles(items).setCancelableOnTouchOutside(true).setListener(new JobSelectSheetListener(this)).show();
        }
    }
}
