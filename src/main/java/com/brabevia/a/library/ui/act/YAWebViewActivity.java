/*
 * Loads the address from the url extra into a WebView and shows the title extra above it; the back
 * text closes the screen. The extras are kept in initTitle and used in initData.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;

/**
 * Shows the page of extra "url" under the title of extra "title".
 */
public class YAWebViewActivity extends YABaseActivity {
    private Bundle bundle;
    private TextView tv_webBack, tv_webTitle;
    private WebView wv_yaWeb;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_web_view;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        tv_webBack = findViewById(R.id.tv_webBack);
        tv_webTitle = findViewById(R.id.tv_webTitle);
        wv_yaWeb = findViewById(R.id.wv_yaWeb);
    }

    @Override
    protected void initData() {
        tv_webTitle.setText(bundle.getString("title"));
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        wv_yaWeb.setWebViewClient(new WebViewClient());
        // Both values come from the bundle kept in initTitle, and YASetting passes them under
        // these keys.
        wv_yaWeb.loadUrl(bundle.getString("url"));
    }

    @Override
    protected void initListener() {
        tv_webBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_webBack) {
            onBackPressedAct(this);
        }
    }
}
