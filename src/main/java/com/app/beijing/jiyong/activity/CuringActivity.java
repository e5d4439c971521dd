/*
 * Shows a paged list of car-care businesses near the lat and lng passed in the intent, with
 * pull-to-refresh and load-more. loadCurings posts a "business_list" request of type 3, and
 * CuringCallback receives the reply. showCurings creates the adapter on its first call. On later
 * calls it swaps in the new list and ends any pending refresh or load-more, then clears those
 * flags.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.CuringAdapter;
import com.app.beijing.jiyong.model.Curing;
import com.app.beijing.jiyong.util.ViewHelper;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 养车信息界面
 *
 */
public class CuringActivity extends Activity {

    /**
     * Page number sent for requests that are not load-more.
     */
    int page = 1;
    PtrClassicFrameLayout refreshLayout;
    private ListView listView;
    ArrayList<Curing> curingList;
    CuringAdapter curingAdapter;
    /**
     * Only the first request shows the progress dialog; later ones pass CuringCallback a dialog
     * that was never shown.
     */
    private boolean firstLoad = true;
    boolean refreshing, loadingMore;
    String lat, lng;

    View.OnClickListener mapClickListener = new CuringMapClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_curing);
        ViewHelper.showTitleWithActions(this, "", R.drawable.titlebar_right_map, mapClickListener);

        initViews();

        setListeners();

        this.lat = getIntent().getStringExtra("lat");
        this.lng = getIntent().getStringExtra("lng");

        loadCurings();
    }

    private void initViews() {
        this.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        this.listView = (ListView) findViewById(R.id.listView);
    }

    private void setListeners() {
        this.refreshLayout.setPtrHandler(new CuringPtrHandler(this));
        this.refreshLayout.setOnLoadMoreListener(new CuringListLoadMoreListener(this));
        this.listView.setOnItemClickListener(new CuringItemClickListener(this));
    }

    final void loadCurings() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        // 首次加载时显示等待
        if (this.firstLoad) {
            progressDialog.show();
            this.firstLoad = false;
        }

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "business_list");
        params.addBodyParameter("action", "business");

        params.addBodyParameter("lat", this.lat);
        params.addBodyParameter("lng", this.lng);
        params.addBodyParameter("petrol", "");
        // When loading more, the page comes from the list size, assuming 20 items per page. For
        // example, 40 items gives 40/20+1 = 3, and 45 items gives 2+1 = 3. curingList must be
        // non-null whenever loadingMore is true.
        params.addBodyParameter("page", String.valueOf(this.loadingMore ? this.curingList.size() / 20 + 1 : this.page));
        params.addBodyParameter("type", "3"); // 养车
        x.http().post(params, new CuringCallback(this, progressDialog));
    }

    /**
     * The adapter's list is replaced, not appended to, so callers must pass the full list to keep
     * earlier pages. The first call only creates the adapter and does not end the refresh or
     * load-more state.
     */
    final void showCurings(ArrayList<Curing> curings) {
        if (this.curingAdapter == null) {
            this.curingAdapter = new CuringAdapter(this, curings);
            this.listView.setAdapter(curingAdapter);
        } else {
            this.curingAdapter.curings = curings;
            this.curingAdapter.notifyDataSetChanged();

            if (this.refreshing) {
                this.refreshLayout.refreshComplete();
                this.refreshing = false;
            }

            if (this.loadingMore) {
                // Passes the current load-more setting back, so finishing a load leaves that
                // setting unchanged.
                this.refreshLayout.loadMoreComplete(this.refreshLayout.isLoadMoreEnable());
                this.loadingMore = false;
            }
        }
    }

    /**
     * onStart and onStop add nothing beyond the superclass behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
