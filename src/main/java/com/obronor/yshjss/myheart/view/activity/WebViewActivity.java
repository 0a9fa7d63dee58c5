/*
 * Web page screen. It loads the address from the "url" extra into a WebView and keeps web_title
 * set to each title the page reports. web_back closes the screen.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

/**
 * Shows the page of the "url" extra, with its title in web_title.
 */
public class WebViewActivity extends AppCompatActivity {
    @BindView(R.id.web_title)
    TextView web_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        WebView web_view = findViewById(R.id.web_view);
        // With a WebViewClient set, links are followed inside this WebView instead of being handed
        // to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs for each page title that is received, so the heading follows navigation
                // inside the view.
                web_title.setText(title);
            }
        });
        // getStringExtra returns null when the "url" extra is missing.
        web_view.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.web_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
