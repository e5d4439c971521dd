/*
 * Builds the "mine" tab. It shows the current user's phone and circular avatar, and binds five
 * rows and a quit button to listeners that hold this fragment. Share data is fetched once per view
 * creation: ShareInfoCallback fills shareInfo and sets shareReady. ShareClickListener opens the
 * share dialog only after that. The fragment is also an EventBus subscriber from view creation to
 * view destruction, so the phone text follows later User events.
 */
package com.app.beijing.jiyong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.Share;
import com.app.beijing.jiyong.model.User;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MineFragment extends Fragment {
    private ImageView headImage;
    private TextView phoneText;
    private LinearLayout couponLayout, orderLayout, messageLayout, settingsLayout, shareLayout;
    private Button quitButton;

    /**
     * Filled in by ShareInfoCallback from the server reply; stays null until a successful response
     * arrives.
     */
    Share shareInfo;
    /**
     * Set true only when shareInfo has a non-empty title; ShareClickListener checks it before
     * showShareDialog reads shareInfo.
     */
    boolean shareReady;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        // ShareSDK is initialised here, before any listener can reach showShareDialog and
        // OnekeyShare.
        ShareSDK.initSDK(getActivity());
        initViews(root);
        initListeners();
        // Registration comes after initViews, because a sticky User event is delivered at once and
        // onEvent writes to phoneText.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in onCreateView. Without it the bus would keep this fragment and
        // call onEvent on a destroyed view hierarchy.
        EventBus.getDefault().unregister(this);
    }

    private void initViews(View root) {
        headImage = (ImageView) root.findViewById(R.id.mine_head);
        phoneText = (TextView) root.findViewById(R.id.tv_phone);
        couponLayout = (LinearLayout) root.findViewById(R.id.layout_youhui);
        orderLayout = (LinearLayout) root.findViewById(R.id.layout_order);
        messageLayout = (LinearLayout) root.findViewById(R.id.layout_message);
        settingsLayout = (LinearLayout) root.findViewById(R.id.layout_set);
        shareLayout = (LinearLayout) root.findViewById(R.id.layout_share);
        quitButton = (Button) root.findViewById(R.id.btn_quit);
    }

    private void initListeners() {
        User user = User.getInstance();
        phoneText.setText(user.phone);
        // Builds a circular ImageOptions so the avatar loaded from headimgurl is drawn cropped to
        // a circle.
        ImageOptions options = new ImageOptions.Builder().setCircular(true).build();
        x.image().bind(headImage, user.headimgurl, options);
        // Starts the async share request before the share row is wired. A tap before the reply
        // arrives only shows the toast in ShareClickListener.
        requestShareInfo();
        couponLayout.setOnClickListener(new CouponClickListener(this));
        orderLayout.setOnClickListener(new OrderRecordClickListener(this));
        messageLayout.setOnClickListener(new MessageClickListener(this));
        settingsLayout.setOnClickListener(new AccountSetClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        quitButton.setOnClickListener(new LogoutClickListener(this));
    }

    private void requestShareInfo() {
        RequestParams params = new RequestParams(getActivity().getString(R.string.server_url));
        params.addBodyParameter("method", "share");
        params.addBodyParameter("action", "user");
        x.http().post(params, new ShareInfoCallback(this));
    }

    /**
     * Sticky and main-thread delivery mean the last posted User is applied on registration, and
     * the text view is always updated on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(User user) {
        phoneText.setText(user.phone);
    }

    /**
     * Reads shareInfo without a null check, so it must only be called once shareReady is true. The
     * title and text come from shareInfo, while the title URL, page URL and site URL are a fixed
     * link. WechatShareCustomizer then rewrites the params for the Wechat platform.
     */
    final void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize(); //关闭sso授权

        //分享的标题和内容
        oks.setTitle(shareInfo.getTitle());
        oks.setTitleUrl("http://www.share.example/Web/News/qrcode.shtml");
        oks.setText(shareInfo.getContent());
        oks.setUrl("http://www.share.example/Web/News/qrcode.shtml");
        oks.setImageUrl(shareInfo.getImg());

        // The app name resource supplies the site label that appears alongside the shared link.
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.share.example/Web/News/qrcode.shtml");

        // 设置分享内容编辑页面中的参数，主要是修改分享图片、标题等
        oks.setShareContentCustomizeCallback(new WechatShareCustomizer(this));
        // 启动分享GUI
        oks.show(getActivity());
    }
}
