/*
 * Shows one business's detail screen and its comments, and can start turn-by-turn navigation to
 * the business. onCreate reads the business id and coordinates from the launching intent, then
 * loadDetail posts a business_detail request. updateDetailViews and showComments render the
 * fetched detail, goods, coupons and comments into a header view and a paged comment list. The
 * refreshing and loadingMore flags, set elsewhere, tell showComments which pull gesture to finish
 * and tell loadComments which page to ask for. Navigation needs initDirs, then initNavi, before
 * launchNavigation can plan a route from the user's coordinates to the business.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import com.app.beijing.jiyong.adapter.CuringCommentAdapter;
import com.app.beijing.jiyong.model.BusinessCoupon;
import com.app.beijing.jiyong.model.CuringComment;
import com.app.beijing.jiyong.model.CuringDetail;
import com.app.beijing.jiyong.model.CuringGood;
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

public class CuringDetailActivity extends Activity {

    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemoCur";
    /**
     * Stays null until initDirs stores the external storage root here; initNavi passes this value
     * on, so initDirs has to run first.
     */
    private String APP_SDCARD_PATH = null;

    private View headerView;
    private ListView listView;
    PtrClassicFrameLayout ptrFrame;

    private ImageView coverImage;
    private TextView nameView;
    private TextView dealNumView;
    private TextView addressView;
    private TextView distanceView;
    private LinearLayout couponLayout;

    EditText commentInput;
    private Button commentButton;


    String businessId;
    ProgressDialog progressDialog;
    /**
     * Set while a pull-to-refresh is pending; showComments finishes the refresh and clears it.
     */
    boolean refreshing;
    /**
     * Set while a load-more is pending; it also switches loadComments to computing the page from
     * the comment count.
     */
    boolean loadingMore;

    CuringDetail detail;
    ArrayList<CuringGood> goods;
    ArrayList<CuringComment> comments;

    CuringCommentAdapter commentAdapter;

    private ImageOptions imageOptions;

    private String latitude;
    private String longitude;

    /**
     * Page sent by loadComments whenever loadingMore is false.
     */
    int page = 1;

    /**
     * Makes only the first loadDetail call show the progress dialog.
     */
    private boolean firstLoad = true;
    String pendingText = null;

    /**
     * Every instance appends itself in onCreate, and this class never removes entries, so the
     * static list holds each detail screen that was created.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();

    private Handler handler = new CuringDetailVoiceHandler(CuringDetailActivity.this);

    private BaiduNaviManager.TTSPlayStateListener ttsListener = new CuringTtsPlayStateListener(CuringDetailActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the instance before the layout is set.
        activityStack.add(this);
        setContentView(R.layout.activity_curing_detail);
        ViewHelper.showTitleWithBack(this, "");
        initViews();
        initListeners();
        // Any of these extras may be null; launchNavigation swaps missing coordinates for
        // MainActivity's values.
        businessId = getIntent().getStringExtra("businessId");
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        loadDetail();
    }

    private void initViews() {
        progressDialog = new ProgressDialog(CuringDetailActivity.this);
        // Inflated with no parent, so it sits outside the hierarchy until updateDetailViews adds
        // it as the list header.
        headerView = LayoutInflater.from(CuringDetailActivity.this).inflate(R.layout.header_curing_detail, null);
        listView = (ListView) findViewById(R.id.listView);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        // Has to run before initListeners, because commentButton and distanceView come from this
        // header and get listeners there.
        bindHeaderViews(headerView);
    }

    private void initListeners() {
        imageOptions = new ImageOptions.Builder().build();
        ptrFrame.setPtrHandler(new CuringDetailPtrHandler(this));
        ptrFrame.setOnLoadMoreListener(new CuringDetailLoadMoreListener(this));
        listView.setOnItemClickListener(new CuringCommentItemClickListener(this));
        commentButton.setOnClickListener(new CuringCommentSubmitListener(this));
        distanceView.setOnClickListener(new CuringNaviClickListener(this));
    }

    private void bindHeaderViews(View view) {
        coverImage = (ImageView) view.findViewById(R.id.iv_image);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        dealNumView = (TextView) view.findViewById(R.id.tv_deal_num);
        addressView = (TextView) view.findViewById(R.id.tv_address);
        distanceView = (TextView) view.findViewById(R.id.tv_distance);
        couponLayout = (LinearLayout) view.findViewById(R.id.layout_list);
        commentInput = (EditText) view.findViewById(R.id.et_comment);
        commentButton = (Button) view.findViewById(R.id.btn_comment);
    }

    private void loadDetail() {
        if (firstLoad) {
            progressDialog.show();
            firstLoad = false;
        }
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "business_detail");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("business_id", businessId);
        params.addBodyParameter("lat", latitude);
        params.addBodyParameter("lng", longitude);
        x.http().post(params, new CuringDetailCallback(this));
    }

    final void loadComments() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "business_comment");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("business_id", businessId);
        // When loading more, the page is the count of loaded comments divided by 20 (integer
        // division) plus 1. For example, 45 comments give 45 / 20 + 1 = 3.
        params.addBodyParameter("page", String.valueOf(loadingMore ? comments.size() / 20 + 1 : page));
        x.http().post(params, new CuringCommentCallback(this));
    }

    /**
     * Fills the header from detail and goods, appending one row per good and one per coupon to
     * couponLayout. The header is attached to the list only at the end, after its rows are filled.
     */
    final void updateDetailViews() {
        if (detail != null) {
            x.image().bind(coverImage, detail.getLogo(), imageOptions);
            nameView.setText(detail.getName());
            addressView.setText(detail.getAddress());
            dealNumView.setText(detail.getOrder() + "");
            distanceView.setText(detail.getDistance() + "");
        }

        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                CuringGood item = goods.get(i);
                View hView = LayoutInflater.from(CuringDetailActivity.this).inflate(R.layout.item_header_curing_detail, null);
                TextView nameView = (TextView) hView.findViewById(R.id.tv_item_name);
                TextView priceView = (TextView) hView.findViewById(R.id.tv_item_price);
                TextView hPriceView = (TextView) hView.findViewById(R.id.tv_item_youhui);
                Button buyButton = (Button) hView.findViewById(R.id.btn_item_pay);

                nameView.setText(item.getName());
                // A null or empty market price hides the second price view, so the good shows only
                // its price.
                if (item.getMarket_price() == null || item.getMarket_price().equals("")) {
                    hPriceView.setVisibility(View.GONE);
                } else {
                    hPriceView.setText(item.getMarket_price() + "");
                }
                priceView.setText(item.getPrice() + "");

                // Each buy button gets its own listener holding that row's good.
                buyButton.setOnClickListener(new CuringGoodClickListener(this, item));
                couponLayout.addView(hView);
            }
        }

        // With no detail loaded, coupons stays null and no coupon rows are added.
        ArrayList<BusinessCoupon> coupons = detail == null ? null : detail.getCoupon();
        if (coupons != null && coupons.size() > 0) {
            for (BusinessCoupon item : coupons) {
                View hView = LayoutInflater.from(CuringDetailActivity.this).inflate(R.layout.item_business_header_coupon, null);
                ImageView iconView = (ImageView) hView.findViewById(R.id.iv_coupon);
                TextView couponView = (TextView) hView.findViewById(R.id.tv_coupon);
                // Only type 1 gets the first icon; every other type value falls through to the
                // second.
                if (item.getType() == 1) { // 优惠
                    iconView.setImageResource(R.drawable.item_business_hui);
                } else { // 赠送
                    iconView.setImageResource(R.drawable.item_business_zeng);
                }
                couponView.setText(item.getName());
                couponLayout.addView(hView);
            }
        }

        listView.addHeaderView(headerView);
    }

    /**
     * The first call builds the adapter and leaves the flags alone. Later calls swap in the new
     * list and finish whichever pending gesture its flag marks.
     */
    void showComments(ArrayList<CuringComment> comments) {
        if (commentAdapter == null) {
            commentAdapter = new CuringCommentAdapter(CuringDetailActivity.this, comments);
            listView.setAdapter(commentAdapter);
        } else {
            commentAdapter.comments = comments;
            commentAdapter.notifyDataSetChanged();
            if (refreshing) { // 下拉刷新
                ptrFrame.refreshComplete();
                refreshing = false;
            }
            if (loadingMore) { // 上滑分页
                // Passes the frame's current load-more setting back, so finishing the page keeps
                // that setting.
                ptrFrame.loadMoreComplete(ptrFrame.isLoadMoreEnable());
                loadingMore = false;
            }
        }
    }

    /**
     * Posts an add_comment request using the id and token from the User singleton. A new dialog is
     * shown for each call and handed to the callback along with the activity.
     */
    final void addComment(String comment) {
        User user = User.getInstance();
        ProgressDialog dialog = new ProgressDialog(CuringDetailActivity.this);
        dialog.setMessage("");
        dialog.show();
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "add_comment");
        params.addBodyParameter("action", "business");
        params.addBodyParameter("comment", comment);
        params.addBodyParameter("user_id", String.valueOf(user.id));
        params.addBodyParameter("business_id", String.valueOf(businessId));
        params.addBodyParameter("token", user.token);
        x.http().post(params, new AddCommentCallback(this, dialog));
    }

    /**
     * Returns true only when external storage is mounted and the app folder already exists or
     * mkdir creates it. It returns false when storage is unmounted, when mkdir returns false, or
     * when mkdir throws.
     */
    final boolean initDirs() {
        APP_SDCARD_PATH = getSdcardPath();
        boolean createSuccess = false;
        if (APP_SDCARD_PATH != null) {
            File file = new File(APP_SDCARD_PATH, APP_FOLDER_NAME);
            if (!file.exists()) {
                try {
                    if (!file.mkdir()) {
                        return createSuccess;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return createSuccess;
                }
            }
            createSuccess = true;
        }
        return createSuccess;
    }

    /**
     * Uses APP_SDCARD_PATH, which is still null unless initDirs ran first.
     */
    final void initNavi() {
        BaiduNaviManager.getInstance().init(CuringDetailActivity.this, APP_SDCARD_PATH, APP_FOLDER_NAME, new CuringNaviInitCallback(this), null, handler, ttsListener);
    }

    final void setNaviSettings() {
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
    }

    /**
     * Posts the toast through runOnUiThread, so callers on any thread can use it.
     */
    public void showMessage(final String message) {
        runOnUiThread(new ShowToastTask(this, message));
    }

    private String getSdcardPath() {
        String sdcardPath = null;
        // Compares the storage state to MEDIA_MOUNTED ignoring case; any other state leaves the
        // path null.
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    /**
     * Keeps the start node of a planned route and passes it to BDGuideActivity once the navigator
     * is ready.
     */
    public class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode node = null;

        public RoutePlanCallback(BNRoutePlanNode node) {
            this.node = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(CuringDetailActivity.this, BDGuideActivity.class);
            Bundle bundle = new Bundle();
            // The guide screen reads the node under this key, with position set to 2.
            bundle.putSerializable("routePlanNodeCur", node);
            bundle.putInt("position", 2);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(CuringDetailActivity.this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a two-node route from the user's coordinates to the business's coordinates, both as
     * BD09LL, longitude first, then hands it to the navigator.
     */
    final void launchNavigation() {
        BNRoutePlanNode sNode;
        BNRoutePlanNode eNode;
        try {
            if (latitude == null) {
                // Falls back to the coordinates held statically by MainActivity when the intent
                // carried none.
                latitude = MainActivity.latitude;
            }
            if (longitude == null) {
                longitude = MainActivity.longitude;
            }
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // bad text, and both are caught below.
            sNode = new BNRoutePlanNode(Double.parseDouble(longitude), Double.parseDouble(latitude), "", null, BNRoutePlanNode.CoordinateType.BD09LL);
            eNode = new BNRoutePlanNode(Double.parseDouble(detail.getLng()), Double.parseDouble(detail.getLat()), detail.getName(), null, BNRoutePlanNode.CoordinateType.BD09LL);
            if (sNode == null || eNode == null) {
                return;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // also a detail that did not load
            ToastUtil.showLongToast(CuringDetailActivity.this, "");
            return;
        }
        // The order is start then end, as the navigator receives them.
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);
        BaiduNaviManager.getInstance().launchNavigator(CuringDetailActivity.this, list, 1, true, new RoutePlanCallback(sNode));
    }
}
