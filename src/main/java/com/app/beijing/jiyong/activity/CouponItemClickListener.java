/*
 * Returns the tapped coupon to the calling screen: its id, as a string under "coupon_id", and its
 * coupon_money, under "coupon_money", are set as the RESULT_OK result before the activity
 * finishes.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.beijing.jiyong.model.Coupon;

class CouponItemClickListener implements AdapterView.OnItemClickListener {

    private final CouponActivity activity;

    CouponItemClickListener(CouponActivity couponActivity) {
        this.activity = couponActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Coupon item = this.activity.coupons.get(i);
        Intent intent = new Intent();
        intent.putExtra("coupon_id", String.valueOf(item.getId()));
        intent.putExtra("coupon_money", item.getCoupon_money());
        // setResult must come before finish so that the caller receives this intent.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

}
