/*
 * Hosts two tab fragments, home and mine, in one frame and tracks the device location while the
 * activity is visible. onCreate sets up the tab buttons, adds the home fragment, sends a push
 * alias message for user type 1 and posts an upgrade check; the two tab buttons get click
 * listeners given this activity. switchTab updates button selection and the title, then hides the
 * old fragment and adds or shows the new one. onStart registers a listener on the application's
 * shared location helper and starts it, and onStop undoes both.
 */
package com.app.beijing.jiyong.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;

import cn.jpush.android.api.TagAliasCallback;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.location.LocationHelper;
import com.app.beijing.jiyong.base.MyApplication;
import com.app.beijing.jiyong.fragment.MainFragment;
import com.app.beijing.jiyong.fragment.MineFragment;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ViewHelper;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 应用主界面
 */
public class MainActivity extends FragmentActivity {

    private Button mainTabButton;//首页tab按钮
    private Button mineTabButton;//用户tab按钮
    /**
     * Index of the selected tab: 0 for home, 1 for mine; it also indexes tabButtons.
     */
    private int currentTab = 0;

    private Button[] tabButtons;//tab按钮数组
    private Fragment[] tabFragments;//tab Fragment 数组
    /**
     * Starts as mainFragment, the only fragment added in initTabs.
     */
    Fragment currentFragment;

    MainFragment mainFragment;
    MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
        initTabs();

        setPushAlias();
        checkUpgrade();

        mainTabButton.setOnClickListener(new MainTabClickListener(this));
        mineTabButton.setOnClickListener(new MineTabClickListener(this));
    }

    private void initViews() {
        mainTabButton = (Button) findViewById(R.id.btn_main);
        mineTabButton = (Button) findViewById(R.id.btn_mine);
    }

    private void initTabs() {
        tabButtons = new Button[2];

        mainTabButton.setSelected(true);
        mineTabButton.setSelected(false);

        tabButtons[0] = mainTabButton;
        tabButtons[1] = mineTabButton;

        tabFragments = new Fragment[2];

        mainFragment = new MainFragment();
        mineFragment = new MineFragment();

        tabFragments[0] = mainFragment;
        tabFragments[1] = mineFragment;

        currentFragment = mainFragment;

        ViewHelper.showTitle(this, "");
        // Only the home fragment is added at start; the mine fragment is added the first time
        // switchTab shows it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_main, mainFragment)
                .commit();
    }

    /**
     * 设置推送别名
     */
    private void setPushAlias() {
        User user = User.getInstance();
        if (user.userType == 1) {
            String userId = String.valueOf(user.id);
            // obtainMessage puts the id string in the message's obj field under code 1001.
            handler.sendMessage(handler.obtainMessage(1001, userId));
        }
    }

    /**
     * Overridden without calling super, so no view or fragment state is written into the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 切换界面tab
     *
     * @param currentTab 当前tab
     * @param oldFragment 要隐藏的Fragment
     * @param newFragment 要显示的Fragment
     */
    final void switchTab(int currentTab, Fragment oldFragment, Fragment newFragment) {
        // Selection and title change only when the tab index changes: going from 0 to 1 deselects
        // button 0, selects button 1 and hides the title.
        if (this.currentTab != currentTab) {
            tabButtons[this.currentTab].setSelected(false);
            tabButtons[currentTab].setSelected(true);
            this.currentTab = currentTab;
            switch (currentTab) {
                case 0://首页
                    ViewHelper.showTitle(this, "");
                    break;
                case 1://我的
                    ViewHelper.hideTitle(this);
                    break;
            }
        }

        // Checked on its own, apart from the index test, so a call that names the fragment already
        // shown runs no transaction.
        if (currentFragment != newFragment) {
            currentFragment = newFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //判断是否已经添加
            if (!newFragment.isAdded()) {
                // The first visit adds the fragment and later visits only show it, so each
                // fragment instance and its views are kept between switches.
                transaction.hide(oldFragment).add(R.id.frame_main, newFragment);
            } else {
                transaction.hide(oldFragment).show(newFragment);
            }
            transaction.commit();
        }

    }

    /**
     * Created at construction, so both exist before onCreate calls setPushAlias.
     */
    final TagAliasCallback tagAliasCallback = new MainAliasCallback(this);
    final Handler handler = new MainAliasHandler(this);

    LocationHelper locationService;

    BDLocationListener locationListener = new MainLocationListener(this);

    @Override
    protected void onStart() {
        super.onStart();

        // The helper is read from the application on every start, so every activity that does this
        // shares one location helper.
        locationService = ((MyApplication) getApplication()).locationHelper;

        locationService.registerListener(locationListener);

        LocationClientOption option = locationService.buildOption(15000);
        locationService.setOption(option);

        locationService.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters before stopping, the reverse of onStart, so this listener gets no updates
        // while the activity is not visible.
        locationService.unregisterListener(locationListener);

        locationService.stop();
    }

    private void checkUpgrade() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        params.addBodyParameter("method", "upgrade");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("version", "1.0");

        x.http().post(params, new UpdateCheckCallback(this));
    }

    /**
     * Public static fields that start empty and are shared across the whole process.
     */
    public static String latitude = "";
    public static String longitude = "";
}
