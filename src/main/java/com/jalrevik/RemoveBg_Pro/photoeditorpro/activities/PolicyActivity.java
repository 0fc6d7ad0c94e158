/*
 * Shows a fixed privacy policy page in a WebView with JavaScript on and a transparent background,
 * so the layout behind it shows through. The toolbar's home arrow acts like the back button.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import base.BaseActivity;

public class PolicyActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webview = findViewById(R.id.webview);
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://privacy-policy.example/home");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than home goes to the superclass; home is handled here, goes back, and
        // reports the event as consumed.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
