/*
 * Tests that WebActivity loads the source of the stream from the "channel" extra into a WebView
 * with JavaScript and DOM storage turned on, and that its WebViewClient loads a followed link in
 * that same WebView instead of handing it off.
 */
package com.zenteria.tv3lpc.droid2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void loadsTheStreamPageAndFollowsLinksInPlace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("channel", PlayerActivityTest.stream("News Web", "https://news.example/live",
                PlayerActivityTest.info(null, "web", null)));
        WebView webView = Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals("https://news.example/live", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());

        // Calling the client directly stands for a link tap. The last loaded URL then shows that
        // the link stayed in this WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://news.example/next");
        assertEquals("https://news.example/next", shadowOf(webView).getLastLoadedUrl());
    }
}
