/*
 * Each instance is bound to one WashCarGood. A tap opens PayStartActivity with the business name
 * from detail, the activity's businessId and that good's id.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.model.WashCarGood;

class WashCarGoodClickListener implements View.OnClickListener {

    private final WashCarDetailActivity activity;
    private final WashCarGood good;

    WashCarGoodClickListener(WashCarDetailActivity activity, WashCarGood good) {
        this.activity = activity;
        this.good = good;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PayStartActivity.class);
        // detail must already be loaded, because its name is read when the tap happens.
        intent.putExtra("name", this.activity.detail.getName());
        intent.putExtra("businessId", this.activity.businessId);
        intent.putExtra("goodsId", this.good.getId());
        this.activity.startActivity(intent);
    }
}
