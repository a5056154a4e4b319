/*
 * Checks under Robolectric that OnlineCustomerServiceWebViewActivity.start launches that activity
 * with an intent which, when the activity is built from it, sets the given title and loads the
 * given URL into its WebView.
 */
package com.lorvaria.base.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineCustomerServiceWebViewActivityTest {
    @Test
    public void startOpensThePageUnderItsTitle() {
        // A plain host activity is needed because start takes the activity it launches from;
        // Robolectric records that launch instead of running it.
        Activity from = Robolectric.setupActivity(Activity.class);
        OnlineCustomerServiceWebViewActivity.start(from, "http://127.0.0.1:18080/help", "客服");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(OnlineCustomerServiceWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed through buildActivity, so the page sees exactly the
        // extras that start put in.
        OnlineCustomerServiceWebViewActivity page =
                Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class, intent).setup().get();
        assertEquals("客服", page.getTitle().toString());
        // The WebView is expected to be the first child of the content frame, so this cast breaks
        // if the page wraps it in another view.
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:18080/help", shadowOf(webView).getLastLoadedUrl());
    }
}
