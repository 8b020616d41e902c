/*
 * Shows one topic page from the app's assets in a zoomable WebView, under the heading from
 * AppData. The page is chosen by the "POS" extra that MenuAdapter sets, which indexes AppData's
 * "files" array.
 */
package com.pritetia.blogandmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

public class Webview_Activity extends Activity {

    int position;
    WebView webView;
    TextView headingText;
    AppData data = AppData.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

            webView = findViewById(R.id.webview);
            headingText = findViewById(R.id.heading_text);


            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            // A scale of 0 leaves the first zoom to the WebView, which, with overview mode and a
            // wide viewport, fits the page width to the screen.
            webView.setInitialScale(0);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            webView.setScrollbarFadingEnabled(false);
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            webView.getSettings().setDisplayZoomControls(false);


            Bundle extras = getIntent().getExtras();
            // A missing "POS" key reads as 0, which selects the first file.
            position = extras.getInt("POS");
            // A position outside the files array takes getFileUrl's error path.
            webView.loadUrl(data.getFileUrl(position));

        // Every page shows the same topic title.
        headingText.setText(data.getTitle(0));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens the topic list. Default handling still follows for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent launch = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(launch);
        }


        return super.onKeyDown(keyCode, event);
    }
}
