/*
 * Opens the coupon screen when its view is tapped. It starts CouponActivity from the MineFragment
 * it holds, with no login check and no extras.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.CouponActivity;

class CouponClickListener implements View.OnClickListener {
    final MineFragment fragment;

    CouponClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CouponActivity.class);
        fragment.startActivity(intent);
    }
}
