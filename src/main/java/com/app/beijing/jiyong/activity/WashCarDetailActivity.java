/*
 * Shows one car wash. A header holds the logo, name, order count, address, distance, goods and
 * coupons, and a paged comment list sits below it, with a comment box and Baidu navigation to the
 * business. onCreate sets up the views and listeners, reads businessId, lat and lng from the
 * intent, and posts the business_detail request, whose reply goes to WashCarDetailCallback. The
 * package-visible methods renderDetail, requestComments, showComments, submitComment and the
 * navigation methods are reachable by the helper classes created in initListeners. Navigation
 * needs prepareNaviDir to find storage, initNavi to start the SDK, and a loaded detail before
 * startNavigation can build the route.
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
import com.app.beijing.jiyong.adapter.WashCarCommentAdapter;
import com.app.beijing.jiyong.model.BusinessCoupon;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WashCarComment;
import com.app.beijing.jiyong.model.WashCarDetail;
import com.app.beijing.jiyong.model.WashCarGood;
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
 * 洗车行详情
 */
public class WashCarDetailActivity extends Activity {

    /**
     * Static list shared by every instance. Each onCreate appends the new activity to it.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();

    private String longitude;
    private String latitude;

    private ListView listView;
    private View headerView;
    private ImageView logoImage;
    private TextView nameText;
    private TextView dealNumText;
    private TextView addressText;
    private TextView distanceText;
    private LinearLayout goodsContainer;
    private Button commentButton;
    EditText commentEdit;

    String businessId;
    WashCarDetail detail;
    ArrayList<WashCarGood> goods;
    ArrayList<WashCarComment> comments;
    ProgressDialog progressDialog;
    WashCarCommentAdapter commentAdapter;
    PtrClassicFrameLayout refreshLayout;
    boolean refreshing;
    boolean loadingMore;
    int page = 1;
    /**
     * Makes requestDetail show the progress dialog only on its first call.
     */
    private boolean firstLoad = true;

    String pendingText = null;

    private ImageOptions imageOptions;

    /**
     * Set by prepareNaviDir and passed to the SDK as its root folder in initNavi. It is null when
     * external storage is not mounted.
     */
    private String sdcardPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack.add(this);
        setContentView(R.layout.activity_wash_car_detail);
        ViewHelper.showTitleWithBack(this, "洗车行详情");

        // Views and listeners are set up before the extras are read. The request that needs
        // businessId, lat and lng is only sent afterwards, in requestDetail.
        initViews();
        initListeners();

        businessId = getIntent().getStringExtra("businessId");
        latitude   = getIntent().getStringExtra("lat");
        longitude  = getIntent().getStringExtra("lng");

        requestDetail();
    }

    private void initViews(){
        // This dialog is shown by requestDetail. submitComment uses a separate dialog of its own.
        progressDialog = new ProgressDialog(WashCarDetailActivity.this);
        // The header is inflated without a parent so that renderDetail can later add it to the
        // list with addHeaderView.
        headerView = LayoutInflater.from(WashCarDetailActivity.this).inflate(R.layout.header_wash_car_detail, null);
        listView = (ListView) findViewById(R.id.listView);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_frame);
        // Header views must be bound before initListeners runs, because it attaches listeners to
        // commentButton and distanceText from the header.
        bindHeaderViews(headerView);
    }

    private void initListeners(){
        // Default image options, used by renderDetail to load the logo.
        imageOptions = new ImageOptions.Builder().build();
        refreshLayout.setPtrHandler(new WashCarDetailRefreshListener(WashCarDetailActivity.this));
        refreshLayout.setOnLoadMoreListener(new WashCarDetailLoadMoreListener(WashCarDetailActivity.this));
        listView.setOnItemClickListener(new WashCarDetailItemClickListener(WashCarDetailActivity.this));

        commentButton.setOnClickListener(new WashCarCommentSubmitListener(WashCarDetailActivity.this));

        distanceText.setOnClickListener(new WashCarNaviClickListener(WashCarDetailActivity.this));
    }

    private void bindHeaderViews(View headerView){
        logoImage = (ImageView) headerView.findViewById(R.id.iv_image);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        dealNumText = (TextView) headerView.findViewById(R.id.tv_deal_num);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        distanceText = (TextView) headerView.findViewById(R.id.tv_distance);

        goodsContainer = (LinearLayout) headerView.findViewById(R.id.layout_list);
        commentEdit = (EditText) headerView.findViewById(R.id.et_comment);
        commentButton = (Button) headerView.findViewById(R.id.btn_comment);
    }

    private void requestDetail(){
        // Every later call posts the request without showing the dialog.
        if (firstLoad) {
            progressDialog.show();
            firstLoad = false;
        }
        RequestParams requestParams = new RequestParams(getString(R.string.server_url));
        requestParams.addBodyParameter("method", "business_detail");
        requestParams.addBodyParameter("action", "business");
        requestParams.addBodyParameter("business_id", businessId);
        requestParams.addBodyParameter("lat", latitude);
        requestParams.addBodyParameter("lng", longitude);
        x.http().post(requestParams, new WashCarDetailCallback(WashCarDetailActivity.this));
    }

    final void requestComments(){
        RequestParams requestParams = new RequestParams(getString(R.string.server_url));
        requestParams.addBodyParameter("method", "business_comment");
        requestParams.addBodyParameter("action", "business");
        requestParams.addBodyParameter("business_id", businessId);
        // Uses the same paging rule as the list screen. In load-more the page is comments.size() /
        // 20 + 1, so 20 held comments ask for page 2; otherwise the page field is sent. comments
        // must be non-null during load-more.
        requestParams.addBodyParameter("page", String.valueOf(loadingMore ? comments.size() / 20 + 1 : page));
        x.http().post(requestParams, new WashCarCommentCallback(WashCarDetailActivity.this));
    }

    /**
     * Fills the header's text and logo when detail is present. It then appends one row per good
     * from the goods field and one per coupon from detail to goodsContainer, and finally adds the
     * header to the list view.
     */
    final void renderDetail(){
        if (detail != null){
            x.image().bind(logoImage, detail.getLogo(), imageOptions);
            nameText.setText(detail.getName());
            addressText.setText(detail.getAddress());
            // The order count is placed between a fixed prefix and suffix, so 12 shows as 成交12单.
            dealNumText.setText("成交" + detail.getOrder() + "单");
            // Distance gets a navigation hint appended, since this text view is also the
            // navigation button wired in initListeners.
            distanceText.setText(detail.getDistance() + " 导航>");
        }
        /**goods--活动*/
        if (goods != null && goods.size() > 0){
            for (int i=0; i<goods.size(); i++){
                WashCarGood good = goods.get(i);
                View item = LayoutInflater.from(WashCarDetailActivity.this).inflate(R.layout.item_header_wash_detail, null);
                // This local nameText shadows the header field, so only the row's own label is
                // changed here.
                TextView nameText = (TextView) item.findViewById(R.id.tv_item_name);
                TextView priceText = (TextView) item.findViewById(R.id.tv_item_price);
                TextView discountText = (TextView) item.findViewById(R.id.tv_item_youhui);
                Button payButton = (Button) item.findViewById(R.id.btn_item_pay);

                nameText.setText(good.getName());
                // A null or empty market price hides the discount label. Any other value is shown
                // inside the fixed discount wording, so 5 reads 立减5元.
                if(good.getMarket_price() == null || good.getMarket_price().equals("")){
                    discountText.setVisibility(View.GONE);
                } else {
                    discountText.setText("立减" + good.getMarket_price() + "元");
                }
                priceText.setText("￥" + good.getPrice());
                // Each pay button gets its own listener that holds that row's good.
                payButton.setOnClickListener(new WashCarGoodClickListener(WashCarDetailActivity.this, good));

                goodsContainer.addView(item);
            }
        }
        /**coupon--活动*/
        ArrayList<BusinessCoupon> coupons = detail == null ? null : detail.getCoupon();
        // Coupons are read from detail rather than a field, and are skipped entirely when detail
        // is null.
        if (coupons != null && coupons.size() > 0){
            for (BusinessCoupon coupon : coupons){
                View item = LayoutInflater.from(WashCarDetailActivity.this).inflate(R.layout.item_business_header_coupon, null);
                ImageView couponImage = (ImageView) item.findViewById(R.id.iv_coupon);
                TextView couponText = (TextView) item.findViewById(R.id.tv_coupon);

                // Type 1 gets one badge image, and every other type gets the second.
                if (coupon.getType() == 1){
                    couponImage.setImageResource(R.drawable.item_business_hui);
                }else {
                    couponImage.setImageResource(R.drawable.item_business_zeng);
                }

                couponText.setText(coupon.getName());
                goodsContainer.addView(item);
            }
        }
        // Added last, after every good and coupon row is in the container.
        listView.addHeaderView(headerView);
    }

    /**
     * Works like the list screen's showWashCars. The first call creates the adapter, later calls
     * replace the data and finish any pending refresh or load-more.
     */
    void showComments(ArrayList<WashCarComment> data) {
        if (commentAdapter == null){
            commentAdapter = new WashCarCommentAdapter(WashCarDetailActivity.this, data);
            listView.setAdapter(commentAdapter);
        }else {
            commentAdapter.comments = data;
            commentAdapter.notifyDataSetChanged();

            if (refreshing){
                refreshLayout.refreshComplete();
                refreshing = false;
            }
            if (loadingMore){
                // The current load-more setting is passed back, so the footer keeps the setting in
                // force.
                refreshLayout.loadMoreComplete(refreshLayout.isLoadMoreEnable());
                loadingMore = false;
            }
        }
    }

    /**
     * Posts an add_comment request with the comment, the User singleton's id and token, and the
     * business id. A new dialog is shown for this submission only and handed to
     * WashCarSubmitCallback together with the reply handling.
     */
    final void submitComment(String comment){
        User user = User.getInstance();
        // This local dialog shadows the field, so the page's loading dialog is left untouched.
        ProgressDialog progressDialog = new ProgressDialog(WashCarDetailActivity.this);
        progressDialog.setMessage("提交中...");
        progressDialog.show();

        RequestParams requestParams = new RequestParams(getString(R.string.server_url));
        requestParams.addBodyParameter("method", "add_comment");
        requestParams.addBodyParameter("action", "business");
        requestParams.addBodyParameter("comment", comment);
        requestParams.addBodyParameter("user_id", String.valueOf(user.id));
        requestParams.addBodyParameter("business_id", String.valueOf(businessId));
        requestParams.addBodyParameter("token", user.token);
        x.http().post(requestParams, new WashCarSubmitCallback(WashCarDetailActivity.this, progressDialog));
    }

    /**
     * 导航
     */
    private Handler messageHandler = new VoiceNaviHandler(WashCarDetailActivity.this);

    /**
     * Both this listener and messageHandler are built during field initialisation and passed to
     * the SDK in initNavi.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new VoiceNaviPlayStateListener(WashCarDetailActivity.this);

    /**
     * Finds external storage and makes sure the navigation folder exists under it. It returns true
     * when storage is mounted and the folder already exists or is created now. It returns false
     * when storage is missing or mkdir fails or throws. sdcardPath is set on every call, possibly
     * to null.
     */
    final boolean prepareNaviDir(){
        boolean success = false;
        sdcardPath = getSdcardPath();
        if (sdcardPath != null){
            File file = new File(sdcardPath, "BNSDKSimpleDemoWash");
            if (!file.exists()) {
                try {
                    // a folder that cannot be made, or a thrown exception, makes this return false
                    if (!file.mkdir()) {
                        return success;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return success;
                }
            }
            success = true;
        }
        return success;
    }

    /**
     * Starts the Baidu navigation SDK with the folder found by prepareNaviDir, so that method must
     * run first. WashCarNaviInitCallback receives the result.
     */
    final void initNavi(){
        BaiduNaviManager.getInstance().init(WashCarDetailActivity.this, sdcardPath, "BNSDKSimpleDemoWash", new WashCarNaviInitCallback(WashCarDetailActivity.this), null, messageHandler, ttsPlayStateListener);
    }

    final void setNaviSettings(){
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
    }

    /**
     * Can be called off the UI thread, because runOnUiThread posts the toast to the UI thread, or
     * runs it at once when already there.
     */
    public void showMessage(final String message){
        runOnUiThread(new WashCarDetailToastRunnable(WashCarDetailActivity.this, message));
    }

    private String getSdcardPath(){
        String sdcardPath = null;
        // Only the fully mounted state counts; read-only or removed storage leaves the path null.
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    /**
     * Builds a two-node route from the user's position, taken from the lat and lng extras, to the
     * business coordinates in detail, both in BD09LL, and asks the SDK to plan it. A coordinate
     * that does not parse, or a null detail or coordinate, is caught and ends the call with a
     * toast.
     */
    final void startNavigation(){
        BNRoutePlanNode startNode = null;
        BNRoutePlanNode endNode = null;

        try {
            // BNRoutePlanNode takes longitude first and latitude second.
            startNode = new BNRoutePlanNode(
                    Double.parseDouble(longitude), Double.parseDouble(latitude),
                    "", null, BNRoutePlanNode.CoordinateType.BD09LL);
            endNode = new BNRoutePlanNode(
                    Double.parseDouble(detail.getLng()), Double.parseDouble(detail.getLat()),
                    detail.getName(), null, BNRoutePlanNode.CoordinateType.BD09LL);
        }catch (NumberFormatException | NullPointerException e){
            // also a detail that did not load
            ToastUtil.showLongToast(WashCarDetailActivity.this, "导航数据初始化失败！");
            return;
        }

        if(startNode != null && endNode != null){
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(startNode);
            list.add(endNode);
            // RoutePlanCallback keeps the start node so it can pass it on to the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(WashCarDetailActivity.this, list,
                    1, true, new RoutePlanCallback(startNode));
        }
    }

    /**
     * Receives the SDK's route-planning result. On success it opens BDGuideActivity with the start
     * node and position 1 in the extras; on failure it shows a short toast.
     */
    public class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener{

        private BNRoutePlanNode routeNode = null;

        public RoutePlanCallback(BNRoutePlanNode node){
            routeNode = node;
        }

        @Override
        public void onJumpToNavigator(){
            Intent intent = new Intent(WashCarDetailActivity.this, BDGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNodeWash", routeNode);
            bundle.putInt("position", 1);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed(){
            Toast.makeText(WashCarDetailActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }

}
