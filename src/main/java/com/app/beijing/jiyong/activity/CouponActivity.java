/*
 * Lists the signed-in user's coupons. loadCoupons shows a progress dialog and posts a "get_coupon"
 * request with the user id and token; CouponCallback receives the reply along with the dialog.
 * showCoupons fills the list, and item taps go to CouponItemClickListener.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.CouponAdapter;
import com.app.beijing.jiyong.model.Coupon;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 优惠券列表界面
 *
 */
public class CouponActivity extends Activity {

    private ListView listView;
    private CouponAdapter couponAdapter;

    ArrayList<Coupon> coupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ViewHelper.showTitleWithBack(this, "");

        this.listView = (ListView) findViewById(R.id.listView);
        loadCoupons();

        this.listView.setOnItemClickListener(new CouponItemClickListener(this));
    }

    private void loadCoupons() {
        User user = User.getInstance();

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_coupon");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("token", user.token);

        x.http().post(params, new CouponCallback(this, progressDialog));
    }

    /**
     * Installs a fresh adapter on each call instead of updating the old one; the coupons field is
     * not assigned here.
     */
    public void showCoupons(ArrayList<Coupon> coupons) {
        this.couponAdapter = new CouponAdapter(this, coupons);
        this.listView.setAdapter(this.couponAdapter);
    }
}
