/*
 * Shows a web page in a WebView, taking the url and title from the intent extras. Each page start
 * shows a new progress dialog and each page finish dismisses it. Links open inside the same view,
 * and the back key steps back through the WebView history before closing the screen.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.util.ViewHelper;

public class WebActivity extends Activity {

    private WebView webView;
    private String title;
    private String url;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = (WebView) findViewById(R.id.webView);
        initWebView();
        // The title is set after initWebView because that method is where the title extra is read.
        ViewHelper.showTitleWithBack(WebActivity.this, title);
    }

    private void initWebView(){
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        webView.setWebViewClient(new PageLoadClient());

        WebSettings webSetting = webView.getSettings();
        // JavaScript is enabled, and the wide viewport with overview mode scales pages to fit the
        // screen width.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webView.loadUrl(url);
    }

    class PageLoadClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog is created on every page start; one still showing from a redirected
            // page is dismissed first.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(WebActivity.this);
            progressDialog.show();
        }

        // 本地点击链接页面跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // When there is history, back goes to the previous page and the key event is consumed.
            if (webView.canGoBack()){
                webView.goBack();
                return true;
            }else {
                // With no history the activity finishes, and the key event still passes to the
                // default handling below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
