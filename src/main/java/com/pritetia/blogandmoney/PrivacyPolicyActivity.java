/*
 * Shows the privacy policy full-screen in a WebView, behind a progress dialog that closes when a
 * page finishes loading. If ConnectivityChecker reports a network, the remote policy page is
 * loaded; otherwise the bundled Privacypolicy.html asset is shown with a toast asking the user to
 * connect. Load errors appear as a toast with the WebView's description. Back, from the key or
 * from the back image, finishes the activity.
 */
package com.pritetia.blogandmoney;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

public class PrivacyPolicyActivity extends Activity
{
    ImageView backButton;
    WebView webView;
    ProgressDialog progressDialog;


    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Keeps the screen on while the policy is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        // The dialog can be closed with Back or a tap outside it if a page never finishes.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);

        backButton=findViewById(R.id.fback);
        webView=findViewById(R.id.webView1);
        backButton.setOnClickListener(new BackClickListener());

        webView.getSettings().setJavaScriptEnabled(true);


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished (WebView view, String url)
            {

                // This also fires for the bundled asset, so the dialog closes on both paths.
                progressDialog.dismiss();

                super.onPageFinished(view, url);

            }
            @Override
            public void onReceivedError(WebView webView, int errorCode,
                                        String description, String failingUrl)
            {
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        if(ConnectivityChecker.getInstance(getApplicationContext()).isOnline(getApplicationContext())){
            progressDialog.show();
            try
            {
                webView.loadUrl("https://policy.example/privacy.html");
            }
            catch(Exception e)
            {
                // loadUrl only starts an asynchronous load, so this catch covers just the call
                // itself; load failures arrive through onReceivedError instead.
                progressDialog.dismiss();
            }
        }else {

            progressDialog.show();
            try
            {
                webView.loadUrl("file:///android_asset/" + "Privacypolicy.html");
            }
            catch(Exception e)
            {
                progressDialog.dismiss();
            }
            // The toast appears even though the local copy of the policy is being shown.
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();


        }
    }

    class BackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            onBackPressed();

        }
    }

}
