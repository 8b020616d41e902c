/*
 * Shows the splash layout full-screen for two seconds, then starts Launcher_Activity and finishes.
 * The launch is a Runnable posted with a delay on a Handler, and Back removes it before finishing,
 * so leaving early does not open the launcher.
 */
package com.pritetia.blogandmoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SplashActivity extends AppCompatActivity {


    Handler handler = new Handler();


    public void scheduleLaunch()
    {


        // The 2000 ms count starts in onCreate, and the Runnable runs on the main thread.
        handler.postDelayed(launchRunnable, 2000);


    }
    Runnable  launchRunnable = new Runnable() {
        @Override
        public void run() {
            Intent launch = new Intent(SplashActivity.this, Launcher_Activity.class);
            startActivity(launch);
            // Finishing keeps the splash out of the back stack.
            finish();

        }
    };

    @Override
    public void onBackPressed() {
        try {
            handler.removeCallbacks(launchRunnable);
        }catch(Exception ignore){

        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );


        scheduleLaunch();
    }



}
