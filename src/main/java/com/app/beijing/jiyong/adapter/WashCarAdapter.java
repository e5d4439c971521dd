/*
 * Shows car-wash businesses in a list: a rounded logo loaded through xUtils, the name, the address
 * with distance, up to two fuel price lines and up to two coupon lines. The ImageOptions are built
 * once in the constructor and shared by every row. getView recycles rows through a
 * WashCarViewHolder tag, so each branch sets every visibility explicitly. That clears any state
 * left from the row the view showed before.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.BusinessCoupon;
import com.app.beijing.jiyong.model.Petrol;
import com.app.beijing.jiyong.model.WashCar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WashCarAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /**
     * Built once and passed to every image bind, so all logos share the same rounding, cropping
     * and placeholder.
     */
    ImageOptions options;
    public ArrayList<WashCar> washCars;

    public WashCarAdapter(Context context, ArrayList<WashCar> washCars) {
        this.inflater = LayoutInflater.from(context);
        this.washCars = washCars;
        // The radius is 5 dp converted to pixels. The car-wash drawable fills the slot while a
        // logo loads and after a load fails.
        this.options = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.main_main_wash_car)
                .setFailureDrawableId(R.drawable.main_main_wash_car)
                .build();
    }

    @Override
    public int getCount() {
        return washCars.size();
    }

    @Override
    public Object getItem(int position) {
        return washCars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WashCarViewHolder holder;
        if (convertView == null) {
            holder = new WashCarViewHolder();
            convertView = inflater.inflate(R.layout.item_wash_car, parent, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            holder.petrolOneText = (TextView) convertView.findViewById(R.id.tv_one);
            holder.petrolTwoText = (TextView) convertView.findViewById(R.id.tv_two);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_wash_car);

            holder.couponOneLayout = (LinearLayout) convertView.findViewById(R.id.layout_coupon_one);
            holder.couponTwoLayout = (LinearLayout) convertView.findViewById(R.id.layout_coupon_two);

            holder.couponOneIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_one);
            holder.couponOneText = (TextView) convertView.findViewById(R.id.tv_coupon_one);
            holder.couponTwoIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_two);
            holder.couponTwoText = (TextView) convertView.findViewById(R.id.tv_coupon_two);

            convertView.setTag(holder);
        } else {
            holder = (WashCarViewHolder) convertView.getTag();
        }

        WashCar car = washCars.get(position);
        List<Petrol> petrol = car.getPetrol();

        // The logo URL goes straight from the model to xUtils, together with the shared options.
        x.image().bind(holder.image, car.getLogo(), this.options);

        holder.nameText.setText(car.getName());
        // Address and distance share one line, joined by a slash.
        holder.addressText.setText(car.getAddress() + "/" + car.getDistance());
        // A row has two price slots; with three or more entries the first two are shown.
        switch (Math.min(petrol.size(), 2)) {
            case 0:
                holder.petrolOneText.setVisibility(View.GONE);
                holder.petrolTwoText.setVisibility(View.GONE);
                break;
            case 1:
                holder.petrolOneText.setVisibility(View.VISIBLE);
                holder.petrolTwoText.setVisibility(View.GONE);
                // Name and price are joined by a space, so an entry named 92# priced 7.5 reads
                // "92# 7.5".
                holder.petrolOneText.setText(petrol.get(0).getName() + " " + petrol.get(0).getPrice());

                break;
            case 2:
                holder.petrolOneText.setVisibility(View.VISIBLE);
                holder.petrolTwoText.setVisibility(View.VISIBLE);
                holder.petrolOneText.setText(petrol.get(0).getName() + " " + petrol.get(0).getPrice());
                holder.petrolTwoText.setText(petrol.get(1).getName() + " " + petrol.get(1).getPrice());

                break;
        }

        List<BusinessCoupon> coupon = car.getCoupon();
        // A null coupon list is treated like an empty one, and both coupon rows are hidden.
        if (coupon == null || coupon.size() == 0) {
            holder.couponOneLayout.setVisibility(View.GONE);
            holder.couponTwoLayout.setVisibility(View.GONE);
        } else {
            // One coupon fills only the first row. Two or more fill both rows from the first two
            // entries, so three coupons show entries 0 and 1.
            if (coupon.size() == 1) {
                holder.couponOneLayout.setVisibility(View.VISIBLE);
                holder.couponTwoLayout.setVisibility(View.GONE);
                BusinessCoupon businessCoupon = coupon.get(0);
                // Type 1 picks one badge drawable; every other type, not just 2, picks the other.
                if (businessCoupon.getType() == 1) {
                    holder.couponOneIcon.setImageResource(R.drawable.item_business_hui);
                } else {
                    holder.couponOneIcon.setImageResource(R.drawable.item_business_zeng);
                }
                holder.couponOneText.setText(businessCoupon.getName());

            } else {
                holder.couponOneLayout.setVisibility(View.VISIBLE);
                holder.couponTwoLayout.setVisibility(View.VISIBLE);
                BusinessCoupon businessCoupon = coupon.get(0);
                BusinessCoupon businessCoupon2 = coupon.get(1);
                if (businessCoupon.getType() == 1) {
                    holder.couponOneIcon.setImageResource(R.drawable.item_business_hui);
                } else {
                    holder.couponOneIcon.setImageResource(R.drawable.item_business_zeng);
                }
                holder.couponOneText.setText(businessCoupon.getName());

                // The second coupon uses the same type rule as the first, applied to its own icon.
                if (businessCoupon2.getType() == 1) {
                    holder.couponTwoIcon.setImageResource(R.drawable.item_business_hui);
                } else {
                    holder.couponTwoIcon.setImageResource(R.drawable.item_business_zeng);
                }
                holder.couponTwoText.setText(businessCoupon2.getName());
            }
        }

        return convertView;
    }

    /**
     * Caches the views of one row. Each coupon layout wraps its icon and text, so hiding the
     * layout hides both.
     */
    static class WashCarViewHolder {
        ImageView image;
        TextView nameText;
        TextView addressText;
        TextView petrolOneText;
        TextView petrolTwoText;

        LinearLayout couponOneLayout;
        ImageView couponOneIcon;
        TextView couponOneText;
        LinearLayout couponTwoLayout;
        ImageView couponTwoIcon;
        TextView couponTwoText;
    }
}
