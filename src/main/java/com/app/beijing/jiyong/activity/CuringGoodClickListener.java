/*
 * Opens the payment start screen for one good from the curing detail screen. It passes three
 * extras: the business name read from the activity's detail at click time, the business id and the
 * good's id.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.model.CuringGood;

class CuringGoodClickListener implements View.OnClickListener {

    final CuringDetailActivity detailActivity;
    final CuringGood good;

    CuringGoodClickListener(CuringDetailActivity detailActivity, CuringGood good) {
        this.detailActivity = detailActivity;
        this.good = good;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(detailActivity, PayStartActivity.class);
        intent.putExtra("name", detailActivity.detail.getName());
        intent.putExtra("businessId", detailActivity.businessId);
        intent.putExtra("goodsId", good.getId());
        detailActivity.startActivity(intent);
    }
}
