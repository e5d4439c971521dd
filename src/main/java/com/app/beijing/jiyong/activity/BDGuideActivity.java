/*
 * Hosts turn-by-turn guidance from the Baidu navigation SDK and forwards each lifecycle, back, key
 * and configuration event to it. useNaviCommonModule is private, starts true and is never
 * reassigned here, so events go to the BaiduNaviCommonModule; if that module could not be
 * obtained, events reach neither it nor BNRouteGuideManager. The "position" extra (0 gas, 1 wash,
 * 2 curing) chooses which detail screen's static list this instance joins in onCreate and leaves
 * in onDestroy. It also chooses which bundle key holds the route node. A handler message is queued
 * five seconds after creation.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.app.beijing.jiyong.R;
import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;

import java.util.ArrayList;
import java.util.List;

public class BDGuideActivity extends Activity {

	/**
	 * Built at field initialisation with this activity, and passed to whichever of the two
	 * creation paths runs in onCreate.
	 */
	private BNRouteGuideManager.OnNavigationListener navigationListener = new NaviGuideListener(this);

	final String TAG = BDGuideActivity.class.getName();

	// 传递过来的位置对象
	private BNRoutePlanNode routePlanNode = null;
	// 来源类型：0 加油，1 洗车，2 养车
	private int position;
	/**
	 * Stays null if getNaviCommonModule returns null; every forwarding method checks it, so that
	 * case gives a screen without content rather than a crash.
	 */
	private BaiduNaviCommonModule naviCommonModule = null;
	private boolean useNaviCommonModule = true;

	private Handler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A missing extra yields 0, so the guide is then treated as the gas flow.
		position = getIntent().getIntExtra("position", 0);
		// Values outside 0–2 join no list; the matching switch in onDestroy removes the instance
		// again, so both switches must stay in step.
		switch (position) {
			case 0:
				GasDetailActivity.activities.add(this);
				break;
			case 1:
				WashCarDetailActivity.activityStack.add(this);
				break;
			case 2:
				CuringDetailActivity.activityStack.add(this);
				break;
		}
		initHandler();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

		}

		View viewNavi = null;
		if (useNaviCommonModule) {
			// Only a non-null module is created, and only then is its view taken as the content.
			naviCommonModule = NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(
					0,
					this, 5,
					navigationListener);
			if (naviCommonModule != null) {
				naviCommonModule.onCreate();
				viewNavi = naviCommonModule.getView();
			}
		} else {
			viewNavi = BNRouteGuideManager.getInstance().onCreate(this, navigationListener);
		}
		// With no navigation view, setContentView is never called and the activity shows no
		// layout.
		if (viewNavi != null) {
			setContentView(viewNavi);
		}

		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The key depends on position; for example, position 1 reads "routePlanNodeWash".
				// Any other position, or no extras, leaves routePlanNode null.
				switch (position) {
					case 0:
						routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNodeGas");
						break;
					case 1:
						routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNodeWash");
						break;
					case 2:
						routePlanNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNodeCur");
						break;

				}
			}
		}
		if (handler != null) {
			// Message what=1 reaches BDGuideHandler on the main looper 5000 ms later; initHandler
			// above guarantees handler is non-null here.
			handler.sendEmptyMessageDelayed(1, 5000);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onResume();
			}
		} else {
			BNRouteGuideManager.getInstance().onResume();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onPause();
			}
		} else {
			BNRouteGuideManager.getInstance().onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onDestroy();
			}
		} else {
			BNRouteGuideManager.getInstance().onDestroy();
		}
		switch (position) {
			case 0:
				GasDetailActivity.activities.remove(this);
				break;
			case 1:
				WashCarDetailActivity.activityStack.remove(this);
				break;
			case 2:
				CuringDetailActivity.activityStack.remove(this);
				break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onStop();
			}
		} else {
			BNRouteGuideManager.getInstance().onStop();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the activity closes on back only if the navigation
		// SDK finishes it.
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onBackPressed(false);
			}
		} else {
			BNRouteGuideManager.getInstance().onBackPressed(false);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onConfigurationChanged(newConfig);
			}
		} else {
			BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key code and event go to the module through setModuleParams with action 1; the
		// module reports through the same bundle under "module.ret". A true value consumes the
		// key. A missing value unboxes null, throws, is caught, and the key falls through to
		// super.
		if (useNaviCommonModule && naviCommonModule != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("keyCode", keyCode);
			bundle.putParcelable("event", event);
			naviCommonModule.setModuleParams(1,
					bundle);
			try {
				boolean result = (Boolean) bundle.get("module.ret");
				if (result) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (useNaviCommonModule) {
			if (naviCommonModule != null) {
				naviCommonModule.onStart();
			}
		} else {
			BNRouteGuideManager.getInstance().onStart();
		}
	}

	/**
	 * Builds one layer item at the route node's coordinates with the launcher icon and installs
	 * it. showCustomizedLayer(true) runs even when routePlanNode is null, in which case no items
	 * are set by this call.
	 */
	final void addCustomizedLayer() {
		List<BNRouteGuideManager.CustomizedLayerItem> items = new ArrayList<>();
		if (routePlanNode != null) {
			BNRouteGuideManager.CustomizedLayerItem item1 = new BNRouteGuideManager.CustomizedLayerItem(
					routePlanNode.getLongitude(),
					routePlanNode.getLatitude(),
					routePlanNode.getCoordinateType(),
					getResources().getDrawable(R.drawable.ic_launcher),
					1);
			items.add(item1);
			BNRouteGuideManager.getInstance().setCustomizedLayerItems(items);
		}
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}

	/**
	 * Lazy creation ensures only one handler exists per activity instance, bound to the main
	 * looper.
	 */
	private void initHandler() {
		if (handler == null) {
			handler = new BDGuideHandler(this, getMainLooper());
		}
	}
}
