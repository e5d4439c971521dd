/*
 * Renders Curing shops as recycled list rows. Each row has a rounded, centre-cropped logo, the
 * name, the address joined to the distance, up to two price labels from the petrol list, and up to
 * two coupon badges. The first inflation of a row caches its child views in a CuringViewHolder
 * stored as the view's tag, and later calls reuse it. For that reason, every slot's visibility and
 * content are set on each call, so a reused row never keeps data from another position. The image
 * options are built once and shared by all rows.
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
import com.app.beijing.jiyong.model.Curing;
import com.app.beijing.jiyong.model.Petrol;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CuringAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /**
     * Public, so owners can reach the list the adapter draws from. getCount reads its size on
     * every call.
     */
    public ArrayList<Curing> curings;

    ImageOptions imageOptions;

    public CuringAdapter(Context context, ArrayList<Curing> curings) {

        inflater = LayoutInflater.from(context);
        this.curings = curings;
        // The 5 dp radius is converted to pixels once here. The curing drawable serves as the
        // placeholder both while loading and on failure.
        imageOptions = new ImageOptions.Builder()
                .setRadius(DensityUtil.dip2px(5.0f))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.drawable.main_main_curing)
                .setFailureDrawableId(R.drawable.main_main_curing)
                .build();
    }


    @Override
    public int getCount() {
        return curings.size();
    }

    @Override
    public Object getItem(int position) {
        return curings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CuringViewHolder holder;
        // A null convertView means there is no row to recycle. Inflate the row, look up all its
        // children once, and attach the holder as the tag.
        if (convertView == null) {
            holder = new CuringViewHolder();

            convertView = inflater.inflate(R.layout.item_curing, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_curing);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
            holder.priceOneView = (TextView) convertView.findViewById(R.id.tv_one);
            holder.priceTwoView = (TextView) convertView.findViewById(R.id.tv_two);

            holder.couponLayoutOne = (LinearLayout) convertView.findViewById(R.id.layout_coupon_one);
            holder.couponLayoutTwo = (LinearLayout) convertView.findViewById(R.id.layout_coupon_two);
            holder.couponIconOne = (ImageView) convertView.findViewById(R.id.iv_coupon_one);
            holder.couponTextOne = (TextView) convertView.findViewById(R.id.tv_coupon_one);
            holder.couponIconTwo = (ImageView) convertView.findViewById(R.id.iv_coupon_two);
            holder.couponTextTwo = (TextView) convertView.findViewById(R.id.tv_coupon_two);

            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated.
            holder = (CuringViewHolder) convertView.getTag();
        }


        Curing curing = curings.get(position);
        // getPetrol is expected to be non-null, because its size is read below without a check.
        List<Petrol> petrol = curing.getPetrol();

        x.image().bind(holder.icon, curing.getLogo(), imageOptions);
        holder.nameView.setText(curing.getName());
        // Example: address "X" with distance "1.2" gives "X/1.2".
        holder.addressView.setText(curing.getAddress() + "/" + curing.getDistance());

        // A row has two price slots; with more entries the first two are shown.
        switch (Math.min(petrol.size(), 2)) {
            // Hiding both slots keeps a recycled row from showing prices left over from its former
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
            // Each label is the name, a space, and the price turned into text. Entries after index
            // 1 are never shown.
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


        // Coupons may be null. Both null and an empty list hide the two badge slots.
        List<BusinessCoupon> coupon = curing.getCoupon();

        if (coupon == null || coupon.size() == 0) {
            holder.couponLayoutOne.setVisibility(View.GONE);
            holder.couponLayoutTwo.setVisibility(View.GONE);
        } else if (coupon.size() == 1) {
            holder.couponLayoutOne.setVisibility(View.VISIBLE);
            holder.couponLayoutTwo.setVisibility(View.GONE);
            BusinessCoupon businessCoupon1 = coupon.get(0);

            // Type 1 picks the hui badge drawable, and any other type picks the zeng badge.
            if (businessCoupon1.getType() == 1) {
                holder.couponIconOne.setImageResource(R.drawable.item_business_hui);
            } else {
                holder.couponIconOne.setImageResource(R.drawable.item_business_zeng);
            }
            holder.couponTextOne.setText(businessCoupon1.getName());
        } else {
            holder.couponLayoutOne.setVisibility(View.VISIBLE);
            holder.couponLayoutTwo.setVisibility(View.VISIBLE);

            BusinessCoupon businessCoupon1 = coupon.get(0);
            BusinessCoupon businessCoupon2 = coupon.get(1);

            if (businessCoupon1.getType() == 1) {
                holder.couponIconOne.setImageResource(R.drawable.item_business_hui);
            } else {
                holder.couponIconOne.setImageResource(R.drawable.item_business_zeng);
            }
            holder.couponTextOne.setText(businessCoupon1.getName());

            if (businessCoupon2.getType() == 1) {
                holder.couponIconTwo.setImageResource(R.drawable.item_business_hui);
            } else {
                holder.couponIconTwo.setImageResource(R.drawable.item_business_zeng);
            }
            holder.couponTextTwo.setText(businessCoupon2.getName());
        }


        return convertView;

    }


    /**
     * Holds the children found at inflation, so recycled rows skip repeated findViewById lookups.
     */
    static class CuringViewHolder {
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
