/*
 * Shows a Stream passed as the "channel" extra in a WebView with JavaScript, DOM storage and file
 * access on, loading its source URL. Missing extras, an absent key or a null stream leave the
 * layout empty, and any exception is logged rather than thrown.
 */
package com.zenteria.tv3lpc.droid2021;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Stream;

public class WebActivity extends AppCompatActivity {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("channel")) {
                    Stream channel = (Stream) getIntent().getSerializableExtra("channel");
                    if (channel != null) {
                        WebView webView = findViewById(R.id.webView);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setHorizontalScrollBarEnabled(false);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.getSettings().setBuiltInZoomControls(false);
                        // A plain WebChromeClient lets pages use browser callbacks such as
                        // JavaScript dialogs.
                        webView.setWebChromeClient(new WebChromeClient());
                        webView.getSettings().setAllowFileAccess(true);
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return false;
                            }
                        });
                        // setMixedContentMode exists only from Lollipop on, hence the SDK check;
                        // compatibility mode lets an HTTPS page load some HTTP resources.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        webView.loadUrl(channel.source);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("WebActivity", e.toString());
        }
    }
}
