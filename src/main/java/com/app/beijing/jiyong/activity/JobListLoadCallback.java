/*
 * Loads the job list for the job-information screen and keeps a copy in the local database. On
 * code 0 the server list replaces both activity.jobs and every stored Job row. On any other code,
 * and on error or cancel, activity.jobs is filled from the stored rows instead, so the picker can
 * still offer entries. A database failure only skips that step, and the progress dialog is closed
 * in onFinished.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Job;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.DbUtil;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * 获取工作职业列表请求回调接口
 */
class JobListLoadCallback implements Callback.CommonCallback<NetResult<ArrayList<Job>>> {
    private final UploadJobInformationActivity activity;
    private final ProgressDialog progressDialog;

    JobListLoadCallback(UploadJobInformationActivity activity,
                        ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<Job>> result) {
        DbManager db = DbUtil.getDatabase();

        if (result.getCode() == 0) {
            activity.jobs = result.getData();

            try {
                // 删除旧的列表，插入最新的列表
                db.delete(Job.class);
                db.save(activity.jobs);
            } catch (DbException e) {
            }
        } else {
            // Only code 301 shows the server message; other error codes fall back to the stored
            // list without a prompt.
            if (result.getCode() == 301) {
                ToastUtil.showToast(activity, result.getMsg());
                User.logOut(activity);
            }

            try {
                // 从数据库中读取数据
                activity.jobs = (ArrayList<Job>) db.findAll(Job.class);
            } catch (DbException e) {
            }
        }
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        DbManager db = DbUtil.getDatabase();

        try {
            // 从数据库中读取数据
            activity.jobs = (ArrayList<Job>) db.findAll(Job.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        DbManager db = DbUtil.getDatabase();

        try {
            // 从数据库中读取数据
            activity.jobs = (ArrayList<Job>) db.findAll(Job.class);
        } catch (DbException e) {
        }
    }

    @Override
    public void onFinished() {
        if (progressDialog.isShowing() && progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
