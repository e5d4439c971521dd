/*
 * Shows one fuel station's details, its goods, coupons and paged comments, and can start
 * turn-by-turn navigation to it. onCreate binds the views and listeners, reads the station id and
 * the user's coordinates from the intent, then posts the detail request; replies go to callback
 * objects that receive this activity. The package-private fields (gasDetail, goods, comments, page
 * and the two loading flags) can be set by other classes in this package before
 * showBusinessDetail, showComments or loadComments run. Navigation needs ensureStorageDir before
 * initNavigator, because storageDir stays null until then, and startNavigation hands a start and
 * an end node to the Baidu navigation SDK.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.adapter.GasCommentAdapter;
import com.app.beijing.jiyong.adapter.GasGoodAdapter;
import com.app.beijing.jiyong.model.BusinessCoupon;
import com.app.beijing.jiyong.model.GasComment;
import com.app.beijing.jiyong.model.GasDetail;
import com.app.beijing.jiyong.model.GasGood;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.ViewHelper;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.chanven.lib.cptr.PtrClassicFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 加油站详情界面
 */
public class GasDetailActivity extends Activity {

    /**
     * Each instance adds itself in onCreate; the list is static, so it is shared by every instance
     * and outlives any one activity.
     */
    public static List<Activity> activities = new LinkedList<Activity>();

    /**
     * Inflated once with no parent and holding the station info, comment box, goods row and coupon
     * rows; showBusinessDetail puts it above the comment list with addHeaderView.
     */
    private View headerView;
    private ListView listView;
    PtrClassicFrameLayout refreshLayout;
    private ImageView logoImage;
    private TextView nameText;
    private TextView dealNumText;
    private TextView addressText;
    private TextView distanceText;
    EditText commentEdit;
    private Button commentButton;
    private RecyclerView goodsRecyclerView;
    private LinearLayout couponLayout;
    private Button scanButton;

    /**
     * Both coordinates come from the "lng" and "lat" intent extras and are null when an extra is
     * missing; they are sent with the detail request and parsed as doubles for the route start
     * node.
     */
    private String longitude;//经度
    private String latitude;//纬度

    /**
     * Defaults to 0 when the intent has no "businessId" extra.
     */
    int businessId;
    ProgressDialog progressDialog;
    private GasGoodAdapter goodsAdapter;
    GasCommentAdapter commentAdapter;
    /**
     * showComments ends the pull-to-refresh or load-more indicator only when the matching flag is
     * set, then clears it; isLoadingMore also changes how loadComments picks the page number.
     */
    boolean isRefreshing;
    boolean isLoadingMore;
    GasDetail gasDetail;
    ArrayList<GasGood> goods;
    ArrayList<GasComment> comments;

    private ImageOptions imageOptions;

    private String storageDir = null;

    /**
     * Page sent by loadComments when it is not loading more; starts at 1.
     */
    int page = 1;
    /**
     * Lets only the first detail request show the progress dialog; later calls load without it.
     */
    private boolean firstLoad = true;
    String pendingText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        setContentView(R.layout.activity_gas_detail);
        ViewHelper.showTitleWithBack(this, "");
        initViews();
        initListeners();

        // Extras are read after the views exist but before loadBusinessDetail, which puts
        // businessId and both coordinates in the request.
        businessId = getIntent().getIntExtra("businessId", 0);
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");

        loadBusinessDetail();
    }

    private void initViews() {
        progressDialog = new ProgressDialog(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.header_gas_detail, null);

        listView = (ListView) findViewById(R.id.listView);
        scanButton = (Button) findViewById(R.id.btn_scan);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);

        // Must run before initListeners, which attaches listeners to commentButton and
        // distanceText found here; if the order is swapped those fields are null and the calls
        // throw.
        bindHeaderViews(headerView);
    }

    private void initListeners() {
        // Default options, reused by showBusinessDetail when binding the logo image.
        imageOptions = new ImageOptions.Builder().build();

        refreshLayout.setPtrHandler(new GasDetailRefreshHandler(this));
        refreshLayout.setOnLoadMoreListener(new GasDetailLoadMoreListener(this));
        listView.setOnItemClickListener(new GasCommentItemClickListener(this));
        commentButton.setOnClickListener(new GasCommentSubmitListener(this));
        // The distance text inside the header is a click target as well as a label.
        distanceText.setOnClickListener(new GasNaviClickListener(this));
        scanButton.setOnClickListener(new GasPayClickListener(this));
    }

    private void bindHeaderViews(View headerView) {
        logoImage = (ImageView) headerView.findViewById(R.id.iv_image);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        dealNumText = (TextView) headerView.findViewById(R.id.tv_deal_num);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        distanceText = (TextView) headerView.findViewById(R.id.tv_distance);
        commentEdit = (EditText) headerView.findViewById(R.id.et_comment);
        commentButton = (Button) headerView.findViewById(R.id.btn_comment);
        goodsRecyclerView = (RecyclerView) headerView.findViewById(R.id.recycle_view);
        couponLayout = (LinearLayout) headerView.findViewById(R.id.layout_coupon);
    }

    /**
     * 加载商家详情
     */
    private void loadBusinessDetail() {
        // The flag is cleared at once, so the dialog is shown at most once per activity even if
        // this method runs again.
        if (firstLoad) {
            progressDialog.show();
            firstLoad = false;
        }
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "business_detail");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("business_id", String.valueOf(businessId));
        params.addBodyParameter("lat", latitude);
        params.addBodyParameter("lng", longitude);

        // xUtils posts asynchronously, so this method returns before any reply; the callback gets
        // this activity to work with.
        x.http().post(params, new GasDetailCallback(this));
    }

    /**
     * 加载评论
     */
    final void loadComments() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "business_comment");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("business_id", String.valueOf(businessId));
        // When loading more, the page is derived from what is already loaded, assuming 20 per page
        // with integer division: 40 comments give 40/20+1 = 3, and 45 give 3 as well. Otherwise
        // the page field is sent. comments must be non-null while isLoadingMore is true.
        params.addBodyParameter("page", String.valueOf(isLoadingMore ? comments.size() / 20 + 1 : page));

        x.http().post(params, new GasCommentsCallback(this));
    }

    /**
     * 显示商家详情
     */
    final void showBusinessDetail() {
        // With no detail the header texts are left as they are, but goods and coupons are still
        // processed.
        if (gasDetail != null) {
            x.image().bind(logoImage, gasDetail.getLogo(), imageOptions);
            nameText.setText(gasDetail.getName());
            addressText.setText(gasDetail.getAddress());

            // Concatenating with "" turns the order count into a String, so setText takes text
            // rather than a resource id.
            dealNumText.setText("" + gasDetail.getOrder() + "");//交易单数
            distanceText.setText(gasDetail.getDistance() + "");//距离
        }

        // The horizontal goods row is built only for a non-empty list, with a new layout manager
        // and adapter on every call.
        if (goods != null && goods.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            goodsRecyclerView.setLayoutManager(layoutManager);
            //设置横向滑动
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            goodsAdapter = new GasGoodAdapter(GasDetailActivity.this, goods);
            goodsRecyclerView.setAdapter(goodsAdapter);
        }

        // Null-safe read, so a missing detail falls through to the branch that hides the coupon
        // section.
        ArrayList<BusinessCoupon> coupons = gasDetail == null ? null : gasDetail.getCoupon();
        if (coupons != null && coupons.size() > 0) {
            for (BusinessCoupon businessCoupon : coupons) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_business_header_coupon, null);

                ImageView iconImage = (ImageView) view.findViewById(R.id.iv_coupon);
                TextView nameText = (TextView) view.findViewById(R.id.tv_coupon);
                // Type 1 gets one icon; every other type, including unknown ones, gets the other.
                if (businessCoupon.getType() == 1) {
                    iconImage.setImageResource(R.drawable.item_business_hui);
                } else {
                    iconImage.setImageResource(R.drawable.item_business_zeng);
                }
                nameText.setText(businessCoupon.getName());
                // Each coupon row is appended to whatever couponLayout already holds.
                couponLayout.addView(view);
            }
        } else {
            // With no coupons the whole coupon section is removed from the layout.
            couponLayout.setVisibility(View.GONE);
        }

        // The header is attached after its contents are filled in.
        listView.addHeaderView(headerView);
    }

    /**
     * The first call creates and attaches the adapter and leaves both loading flags as they are;
     * later calls reuse the adapter and then close any indicator in progress.
     */
    void showComments(ArrayList<GasComment> comments) {
        if (commentAdapter == null) {
            commentAdapter = new GasCommentAdapter(this, comments);
            listView.setAdapter(commentAdapter);
        } else {
            // The adapter's list field is replaced by this reference, and notifyDataSetChanged
            // redraws the rows from it.
            commentAdapter.comments = comments;
            commentAdapter.notifyDataSetChanged();
            if (isRefreshing) {
                refreshLayout.refreshComplete();
                isRefreshing = false;
            }

            if (isLoadingMore) {
                // Passes the layout's own current load-more setting as the argument, so that
                // setting is kept as it is.
                refreshLayout.loadMoreComplete(refreshLayout.isLoadMoreEnable());
                isLoadingMore = false;
            }
        }
    }

    /**
     * 添加评论
     */
    final void addComment(String comment) {
        User user = User.getInstance();
        // This local dialog hides the progressDialog field and is handed to the result callback
        // together with this activity.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("");
        progressDialog.show();

        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "add_comment");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("comment", comment);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("business_id", String.valueOf(businessId));
        // The request carries the user id, the token and the comment text from User.getInstance().
        params.addBodyParameter("token", user.token);

        x.http().post(params, new CommentPostCallback(this, progressDialog));
    }

    /**
     * 确保存储目录存在
     */
    final boolean ensureStorageDir() {
        boolean result = false;
        storageDir = getExternalStorageDir();
        if (storageDir != null) {
            File dir = new File(storageDir, "");
            if (!dir.exists()) {
                try {
                    // A failed mkdir, or any exception it throws, makes the method return false.
                    if (!dir.mkdir()) {
                        return result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Passes storageDir to the SDK, so ensureStorageDir has to run first; handler and
     * ttsPlayStateListener are field initializers and already exist by then.
     */
    final void initNavigator() {
        BaiduNaviManager.getInstance().init(this, storageDir, "",
                new GasNaviInitCallback(this), null, handler, ttsPlayStateListener);

    }

    final void initNaviSettings() {
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(0);
        BNaviSettingManager.setRealRoadCondition(1);
    }

    //在UI线程显示消息
    public void showMessage(String message) {
        // runOnUiThread lets any thread call this; on the UI thread the runnable runs at once.
        this.runOnUiThread(new ToastRunnable(this, message));
    }

    private String getExternalStorageDir() {
        String dir = null;
        String state = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, including read-only mounts, leaves the result null.
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory().toString();
        }
        return dir;
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so both objects
     * exist before any method can use them.
     */
    private Handler handler = new NaviTtsHandler(this);
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new TtsPlayStateListener(this);

    /**
     * 开始导航
     */
    final void startNavigation() {
        // Navigation needs non-empty coordinates for both the user and the station; if any is
        // missing a toast is shown and nothing is launched.
        if (latitude == null || longitude == null || latitude.equals("") || longitude.equals("")
                || gasDetail == null || gasDetail.getLat() == null || gasDetail.getLng() == null
                || gasDetail.getLat().equals("") || gasDetail.getLng().equals("")) {
            ToastUtil.showLongToast(GasDetailActivity.this, "");
            return;
        }

        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;

        try {
            // BNRoutePlanNode takes longitude first, then latitude, and both nodes are in the
            // BD09LL coordinate type.
            sNode = new BNRoutePlanNode(Double.parseDouble(longitude),
                    Double.parseDouble(latitude), "", null,
                    BNRoutePlanNode.CoordinateType.BD09LL);
            eNode = new BNRoutePlanNode(Double.parseDouble(gasDetail.getLng()),
                    Double.parseDouble(gasDetail.getLat()), gasDetail.getName(), null,
                    BNRoutePlanNode.CoordinateType.BD09LL);
            if (sNode == null || eNode == null) {
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showLongToast(GasDetailActivity.this, "");
            return;
        }

        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        // The route list has the start node first and the destination second.
        list.add(sNode);
        list.add(eNode);
        BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new NavigationRouteListener(sNode));
    }

    /**
     * A non-static inner class, so it can start activities through GasDetailActivity.this; it
     * holds the route's start node.
     */
    public class NavigationRouteListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode routePlanNode = null;

        public NavigationRouteListener(BNRoutePlanNode node) {
            routePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(GasDetailActivity.this, BDGuideActivity.class);
            Bundle bundle = new Bundle();
            // The start node given to the constructor is passed on under "routePlanNodeGas",
            // together with position 0.
            bundle.putSerializable("routePlanNodeGas", routePlanNode);
            bundle.putInt("position", 0);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(GasDetailActivity.this, "", Toast.LENGTH_SHORT).show();
        }
    }
}
