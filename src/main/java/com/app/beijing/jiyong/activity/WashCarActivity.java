/*
 * Lists nearby car washes for the coordinates passed in the lat and lng intent extras. onCreate
 * builds the views and listeners, shows a progress dialog and posts the first business_list
 * request, whose reply goes to WashCarListCallback. showWashCars binds each list it receives and
 * ends any pending refresh or load-more animation. It then clears the refreshing and loadingMore
 * flags, and loadingMore also decides which page number requestWashCars sends.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.WashCarAdapter;
import com.app.beijing.jiyong.model.WashCar;
import com.app.beijing.jiyong.util.ViewHelper;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WashCarActivity extends Activity {

    String latitude;
    String longitude;
    private ListView listView;
    WashCarAdapter adapter;

    PtrClassicFrameLayout refreshLayout;
    ArrayList<WashCar> washCars;
    /**
     * Page number sent when not loading more. This class never changes it from 1.
     */
    int page = 1;
    boolean refreshing;
    boolean loadingMore;
    ProgressDialog progressDialog;

    /**
     * Built during field initialisation, before onCreate runs, and handed to the title bar as the
     * map action.
     */
    View.OnClickListener mapClickListener = new WashCarMapClickListener(WashCarActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_car);
        ViewHelper.showTitleWithActions(this, "身边的洗车行", R.drawable.titlebar_right_map, mapClickListener);

        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");

        initViews();
        initListeners();

        progressDialog = new ProgressDialog(WashCarActivity.this);
        progressDialog.show();
        requestWashCars();
    }

    private void initViews(){
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        listView = (ListView) findViewById(R.id.listView);
    }

    private void initListeners(){
        refreshLayout.setPtrHandler(new WashCarRefreshListener(WashCarActivity.this));
        refreshLayout.setOnLoadMoreListener(new WashCarLoadMoreListener(WashCarActivity.this));
        listView.setOnItemClickListener(new WashCarItemClickListener(WashCarActivity.this));
    }

    final void requestWashCars(){
        RequestParams requestParams = new RequestParams(getString(R.string.server_url));
        requestParams.addBodyParameter("method", "business_list");
        requestParams.addBodyParameter("action", "business");
        requestParams.addBodyParameter("lat", latitude);
        requestParams.addBodyParameter("lng", longitude);
        requestParams.addBodyParameter("petrol", "");
        // In load-more the next page comes from how many items are held, at 20 per page: 40 held
        // gives 40/20+1 = 3, and 45 held also gives 3 because integer division drops the
        // remainder. washCars must therefore be non-null whenever loadingMore is set.
        requestParams.addBodyParameter("page", String.valueOf(loadingMore ? washCars.size() / 20 + 1 : page));
        requestParams.addBodyParameter("type", "2");
        x.http().post(requestParams, new WashCarListCallback(WashCarActivity.this));
    }

    final void showWashCars(ArrayList<WashCar> data){
        // The first call only creates and attaches the adapter. Refresh and load-more are ended
        // only in the else branch, once an adapter exists.
        if (adapter == null) {
            adapter = new WashCarAdapter(WashCarActivity.this, data);
            listView.setAdapter(adapter);
        }else {
            adapter.washCars = data;
            adapter.notifyDataSetChanged();

            if (refreshing) {
                refreshLayout.refreshComplete();
                refreshing = false;
            }
            if (loadingMore) {
                // The current load-more setting is passed back, so the footer keeps whatever
                // setting is in force.
                refreshLayout.loadMoreComplete(refreshLayout.isLoadMoreEnable());
                loadingMore = false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the screen is destroyed is dismissed here, so its window is
        // not left attached to a finished activity.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }

    }

}
