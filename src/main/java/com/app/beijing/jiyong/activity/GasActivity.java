/*
 * Lists gas stations near the coordinates passed in the launching intent, with pull-to-refresh,
 * paging and a drop-down filter. loadGasList posts a business_list request with the coordinates,
 * petrolType, the page and type 1, and GasListCallback gets the result along with a progress
 * dialog. showGasList renders the list and finishes whichever gesture the refreshing or
 * loadingMore flag marks. loadFilters posts get_select to fetch filter options through
 * DropDownCallback. The listener objects created here hold this activity and work through its
 * package-visible fields.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.FilterMenuAdapter;
import com.app.beijing.jiyong.adapter.GasAdapter;
import com.app.beijing.jiyong.model.DropDown;
import com.app.beijing.jiyong.model.Gas;
import com.app.beijing.jiyong.util.ViewHelper;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class GasActivity extends Activity {

    PtrClassicFrameLayout ptrFrame;
    private ListView listView;
    ArrayList<Gas> gasList;
    GasAdapter gasAdapter;

    DropDownMenu dropDownMenu;
    DropDown dropDown;
    FilterMenuAdapter filterAdapter;
    ArrayList<String> filterItems;

    String latitude;
    String longitude;
    /**
     * Sent as the petrol parameter; it stays null until something sets it.
     */
    String petrolType;

    int page = 1;
    boolean refreshing;
    boolean loadingMore;
    boolean firstLoad = true;
    /**
     * Two filter slots, both starting as empty strings.
     */
    String[] filterValues = new String[]{"", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas);
        ViewHelper.showTitleWithActions(this, "", R.drawable.titlebar_right_map, mapClickListener);
        initViews();
        initListeners();
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        loadGasList();
    }

    private void initViews() {
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        listView = (ListView) findViewById(R.id.listView);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.mFilterContentView);
    }

    private void initListeners() {
        ptrFrame.setPtrHandler(new GasRefreshHandler(this));
        ptrFrame.setOnLoadMoreListener(new GasLoadMoreListener(this));
        listView.setOnItemClickListener(new GasItemClickListener(this));
    }

    final void loadFilters() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "get_select");
        params.addBodyParameter("action", "business");
        x.http().post(params, new DropDownCallback(this));
    }

    /**
     * A new dialog is built on every call but shown only while firstLoad is true; this method
     * reads that flag without changing it.
     */
    final void loadGasList() {
        ProgressDialog dialog = new ProgressDialog(GasActivity.this);
        if (firstLoad) {
            dialog.show();
        }

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "business_list");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("lat", latitude);
        params.addBodyParameter("lng", longitude);
        params.addBodyParameter("petrol", petrolType);
        // When loading more, the page is the count of loaded stations divided by 20 (integer
        // division) plus 1. For example, 40 stations give 40 / 20 + 1 = 3. Otherwise the stored
        // page is sent.
        params.addBodyParameter("page", String.valueOf(loadingMore ? gasList.size() / 20 + 1 : page));
        params.addBodyParameter("type", "1");
        x.http().post(params, new GasListCallback(this, dialog));
    }

    /**
     * The first call creates the adapter and leaves both flags untouched. Later calls replace the
     * adapter's list and end the pending refresh or load-more.
     */
    final void showGasList(ArrayList<Gas> gases) {
        if (gasAdapter == null) {
            gasAdapter = new GasAdapter(GasActivity.this, gases);
            listView.setAdapter(gasAdapter);
        } else {
            gasAdapter.gases = gases;
            gasAdapter.notifyDataSetChanged();
            if (refreshing) { // 下拉刷新
                ptrFrame.refreshComplete();
                refreshing = false;
            }
            if (loadingMore) { // 上滑分页
                // Passes the frame's current load-more setting back, so it stays as it was.
                ptrFrame.loadMoreComplete(ptrFrame.isLoadMoreEnable());
                loadingMore = false;
            }
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this listener
     * already exists when onCreate passes it to the title bar.
     */
    View.OnClickListener mapClickListener = new GasMapClickListener(this);

    OnFilterDoneListener filterCallback = new GasFilterListener(this);

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
