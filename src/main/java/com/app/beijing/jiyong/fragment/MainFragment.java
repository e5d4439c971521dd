/*
 * Builds the home tab. It inflates the layout, finds six entry rows and gives each a click
 * listener that holds this fragment. The listeners use isLoggedIn to decide between their target
 * screen and the login screen. If the stored user is logged in, creating the view also posts a
 * user refresh whose callback saves the result. requestWalletStatus is exposed for
 * WalletClickListener: it posts the same request but routes the reply to a callback that opens a
 * wallet screen.
 */
package com.app.beijing.jiyong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.User;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainFragment extends Fragment {
    /**
     * Each row is looked up once per onCreateView, so every new view gets fresh listeners.
     */
    private LinearLayout payLayout, walletLayout, gasLayout, washCarLayout, curingLayout, insuranceLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        initViews(root);
        initListeners();
        return root;
    }

    private void initViews(View root) {
        payLayout = (LinearLayout) root.findViewById(R.id.layout_pay);
        walletLayout = (LinearLayout) root.findViewById(R.id.layout_wallet);
        gasLayout = (LinearLayout) root.findViewById(R.id.layout_gas);
        washCarLayout = (LinearLayout) root.findViewById(R.id.layout_wash_car);
        curingLayout = (LinearLayout) root.findViewById(R.id.layout_curing);
        insuranceLayout = (LinearLayout) root.findViewById(R.id.layout_insurance);
    }

    private void initListeners() {
        User user = User.getInstance();
        // The refresh is sent only when userType is 1, the same test isLoggedIn uses. It reruns
        // each time the view is created, for example when the tab's view is rebuilt.
        if (user.userType == 1) {
            requestUserInfo(String.valueOf(user.id), user.token);
        }
        payLayout.setOnClickListener(new PayClickListener(this));
        walletLayout.setOnClickListener(new WalletClickListener(this));
        gasLayout.setOnClickListener(new GasClickListener(this));
        washCarLayout.setOnClickListener(new WashCarClickListener(this));
        curingLayout.setOnClickListener(new CuringClickListener(this));
        insuranceLayout.setOnClickListener(new InsuranceClickListener(this));
    }

    /**
     * A user counts as logged in only when userType is exactly 1; any other value sends the click
     * listeners to LoginActivity.
     */
    final boolean isLoggedIn() {
        return User.getInstance().userType == 1;
    }

    /**
     * Posts a form to the server URL string resource with user_id, method get_user, action user
     * and token. UserInfoCallback handles the reply and only saves the user.
     */
    private void requestUserInfo(String id, String token) {
        RequestParams params = new RequestParams(getActivity().getString(R.string.server_url));
        params.addBodyParameter("user_id", id);
        params.addBodyParameter("method", "get_user");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", token);
        x.http().post(params, new UserInfoCallback(this));
    }

    /**
     * Sends the same four body parameters as requestUserInfo. Only the callback differs:
     * WalletStatusCallback saves the user and then opens a wallet screen chosen from the fresh
     * data.
     */
    final void requestWalletStatus(String id, String token) {
        RequestParams params = new RequestParams(getActivity().getString(R.string.server_url));
        params.addBodyParameter("user_id", id);
        params.addBodyParameter("method", "get_user");
        params.addBodyParameter("action", "user");
        params.addBodyParameter("token", token);
        x.http().post(params, new WalletStatusCallback(this));
    }
}
