/*
 * Feeds a RecyclerView with GasGood items, each shown as a card with a name, a market price and a
 * special price. onCreateViewHolder and onBindViewHolder only hand off to the public createHolder
 * and bindHolder. The holder's constructor fixes each card's width from the screen width, so three
 * cards fit across one row.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.GasGood;
import com.app.beijing.jiyong.util.ScreenUtil;

import java.util.ArrayList;

public class GasGoodAdapter extends RecyclerView.Adapter {

    /**
     * Used both for inflation and by the inner, non-static holder class, which reads it to size
     * each card.
     */
    private Context context;
    private ArrayList<GasGood> goods;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from createHolder.
        bindHolder((GasGoodViewHolder) holder, position);
    }

    public GasGoodAdapter(Context context, ArrayList<GasGood> goods) {
        this.context = context;
        this.goods = goods;
    }

    public GasGoodViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's own params apply without
        // attaching the view; the holder later casts those params to LinearLayout.LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_gas_detail, parent, false);
        return new GasGoodViewHolder(view, viewType);
    }


    public void bindHolder(GasGoodViewHolder holder, final int position) {
        GasGood good = goods.get(position);

        holder.nameText.setText(good.getName());
        // Both prices are shown as received from the model, each with a yuan sign, and the market
        // price also carries a label.
        holder.priceText.setText("市场价￥" + good.getMarket_price());
        holder.specialPriceText.setText("￥" + good.getPrice());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }


    class GasGoodViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;
        TextView specialPriceText;
        LinearLayout layout;

        public GasGoodViewHolder(View view, int type) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            specialPriceText = (TextView) view.findViewById(R.id.tv_price_special);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            // three items per row, with four 20dp gaps
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
            // Integer division truncates: if getScreenWidth gives 1080 and dipToPx gives 60, the
            // width is (1080 - 240) / 3 = 280.
            params.width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dipToPx(context, 20.0F) * 4) / 3;
            layout.setLayoutParams(params);

        }
    }
}
