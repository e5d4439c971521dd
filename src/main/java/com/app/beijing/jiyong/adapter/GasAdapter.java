/*
 * Renders Gas stations as recycled list rows. Each row has a logo, the name, the address with the
 * distance, up to two petrol price labels, and up to two coupon badges. A GasViewHolder is created
 * on first inflation and stored as the view tag, and later calls read it back instead of searching
 * the views again. Because rows are reused, every call resets the visibility and content of each
 * price and coupon slot. The image options are built once in the constructor and applied to every
 * logo.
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
import com.app.beijing.jiyong.model.Gas;
import com.app.beijing.jiyong.model.Petrol;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GasAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /**
     * Public so owners can share this list. getCount and getView always read its current contents.
     */
    public ArrayList<Gas> gases;

    ImageOptions imageOptions;

    public GasAdapter(Context context, ArrayList<Gas> gases) {

        this.inflater = LayoutInflater.from(context);
        this.gases = gases;
        // Rounded 5 dp corners are converted to pixels once. The gas drawable fills in while
        // loading and when loading fails.
        imageOptions = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(5.0f))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.main_main_gas)
                .setFailureDrawableId(R.drawable.main_main_gas)
                .build();
    }

    @Override
    public int getCount() {
        return gases.size();
    }

    @Override
    public Object getItem(int position) {
        return gases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        GasViewHolder holder;
        // No row to recycle: inflate one and cache all eleven child views in a new holder.
        if (convertView == null) {
            holder = new GasViewHolder();
            convertView = inflater.inflate(R.layout.item_gas, parent, false);

            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
            holder.priceOneView = (TextView) convertView.findViewById(R.id.tv_price_one);
            holder.priceTwoView = (TextView) convertView.findViewById(R.id.tv_price_two);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_gas);

            holder.couponLayoutOne = (LinearLayout) convertView.findViewById(R.id.layout_coupon_one);
            holder.couponLayoutTwo = (LinearLayout) convertView.findViewById(R.id.layout_coupon_two);
            holder.couponIconOne = (ImageView) convertView.findViewById(R.id.iv_coupon_one);
            holder.couponTextOne = (TextView) convertView.findViewById(R.id.tv_coupon_one);
            holder.couponIconTwo = (ImageView) convertView.findViewById(R.id.iv_coupon_two);
            holder.couponTextTwo = (TextView) convertView.findViewById(R.id.tv_coupon_two);


            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder tagged at its first inflation.
            holder = (GasViewHolder) convertView.getTag();
        }
        Gas gas = gases.get(position);
        // The petrol list must be non-null, since its size is read without a check.
        List<Petrol> petrol = gas.getPetrol();

        // A row has two price slots; with more entries the first two are shown.
        switch (Math.min(petrol.size(), 2)) {
            // Both price slots hidden. This also clears prices a reused row showed for another
            // position.
            case 0:
                holder.priceOneView.setVisibility(View.GONE);
                holder.priceTwoView.setVisibility(View.GONE);
                break;
            case 1:
                holder.priceOneView.setVisibility(View.VISIBLE);
                holder.priceTwoView.setVisibility(View.GONE);
                holder.priceOneView.setText(petrol.get(0).getName() + " " + petrol.get(0).getPrice() + "");
                break;
            // Both slots show the name, a space, and the price as text. Any entries past index 1
            // are left out.
            case 2:
                holder.priceOneView.setVisibility(View.VISIBLE);
                holder.priceTwoView.setVisibility(View.VISIBLE);
                String name0 = petrol.get(0).getName();
                String price0 = petrol.get(0).getPrice() + "";
                String name1 = petrol.get(1).getName();
                String price1 = petrol.get(1).getPrice() + "";

                holder.priceOneView.setText(name0 + " " + price0);
                holder.priceTwoView.setText(name1 + " " + price1);
                break;
            default:
                break;
        }

        // The logo is rebound on every call, so a reused row's image is replaced for the current
        // position.
        x.image().bind(holder.icon, gas.getLogo(), imageOptions);

        holder.nameView.setText(gas.getName());
        // Example: address "X" and distance "2km" display as "X/2km".
        holder.addressView.setText(gas.getAddress() + "/" + gas.getDistance());


        // A null or empty coupon list hides both badge layouts.
        List<BusinessCoupon> coupon = gas.getCoupon();
        if (coupon == null || coupon.size() == 0) {
            holder.couponLayoutOne.setVisibility(View.GONE);
            holder.couponLayoutTwo.setVisibility(View.GONE);
        } else if (coupon.size() == 1) {
            holder.couponLayoutOne.setVisibility(View.VISIBLE);
            holder.couponLayoutTwo.setVisibility(View.GONE);
            BusinessCoupon coupon1 = coupon.get(0);
            // Type 1 shows the hui badge drawable, and every other type shows the zeng badge.
            if (coupon1.getType() == 1) {
                holder.couponIconOne.setImageResource(R.drawable.item_business_hui);
            } else {
                holder.couponIconOne.setImageResource(R.drawable.item_business_zeng);
            }
            holder.couponTextOne.setText(coupon1.getName());
        } else {
            holder.couponLayoutOne.setVisibility(View.VISIBLE);
            holder.couponLayoutTwo.setVisibility(View.VISIBLE);
            BusinessCoupon coupon1 = coupon.get(0);
            BusinessCoupon coupon2 = coupon.get(1);
            if (coupon1.getType() == 1) {
                holder.couponIconOne.setImageResource(R.drawable.item_business_hui);
            } else {
                holder.couponIconOne.setImageResource(R.drawable.item_business_zeng);
            }
            holder.couponTextOne.setText(coupon1.getName());

            if (coupon2.getType() == 1) {
                holder.couponIconTwo.setImageResource(R.drawable.item_business_hui);
            } else {
                holder.couponIconTwo.setImageResource(R.drawable.item_business_zeng);
            }
            holder.couponTextTwo.setText(coupon2.getName());


        }

        return convertView;
    }


    /**
     * Caches the children found at inflation, so each reuse can bind data without looking up views
     * again.
     */
    static class GasViewHolder {

        ImageView icon;
        TextView nameView;
        TextView addressView;
        TextView priceOneView;
        TextView priceTwoView;

        LinearLayout couponLayoutOne;
        ImageView couponIconOne;
        TextView couponTextOne;

        LinearLayout couponLayoutTwo;
        ImageView couponIconTwo;
        TextView couponTextTwo;
    }
}
