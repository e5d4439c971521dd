/*
 * Binds Coupon items to list rows. Each call inflates a new row and copies the amount, title, end
 * time and coupon text into four TextViews. The end time appears after a fixed label prefix, and
 * the other fields appear exactly as returned.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Coupon;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * The caller's list, held by reference and read by position in getView.
     */
    ArrayList<Coupon> coupons;

    public CouponAdapter(Context context,ArrayList<Coupon> coupons) {
        this.inflater = LayoutInflater.from(context);
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row per call means every field is written fresh, so there is nothing to reset from
        // earlier positions.
        View view = inflater.inflate(R.layout.item_coupon_activity,parent,false);


        Coupon coupon = coupons.get(position);

        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        TextView tv_coupon = (TextView) view.findViewById(R.id.tv_coupon);

        tv_money.setText(coupon.getCoupon_money());
        tv_title.setText(coupon.getTitle());
        tv_end_time.setText("有效期：" + coupon.getEnd_time());
        tv_coupon.setText(coupon.getCoupon());




        return view;
    }
}
