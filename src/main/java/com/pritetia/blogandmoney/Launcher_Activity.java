/*
 * Home screen opened after the splash. It reads menus.json from the assets into AppData, wires
 * three buttons and, on about half of launches, requests an interstitial. The gallery button opens
 * MainActivity and then shows the interstitial if it has loaded. The rate button opens the store
 * listing, and the privacy button pops up a menu with the policy page and a share action. Back
 * starts the device home screen.
 */
package com.pritetia.blogandmoney;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Launcher_Activity extends AppCompatActivity
{
    ImageView galleryButton, rateButton, privacyButton;

    Context appContext;
    AdManager adManager;

    /**
     * Sizes one buffer from available() and fills it with a single read, then decodes the bytes
     * with the platform default charset. An IOException goes to the caller.
     */
    static public String readAsset(String fileName, Context context) throws IOException {
        AssetManager assets = context.getAssets();
        InputStream is = assets.open(fileName);
        byte[] buffer = new byte[is.available()];
        is.read(buffer);
        is.close();
        return new String(buffer);
    }

    public void bindViews() {
        galleryButton = findViewById(R.id.gallery);
        rateButton = findViewById(R.id.rate);
        privacyButton = findViewById(R.id.privacy);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        adManager=new AdManager();

        // nextInt(2) returns 0 or 1, so the interstitial is requested on about half of launches;
        // on the rest, showInterstitial does nothing.
        if(new Random().nextInt(2)==1){
            adManager.loadInterstitial(this);
        }


        bindViews();
        appContext = getApplicationContext();

        String json;
        try {
            json = readAsset("menus.json", getApplicationContext());
            JSONObject obj = new JSONObject(json);
            // Only the "data" object is kept, and the other screens read it through the shared
            // AppData. If the file is missing or malformed, the error is printed, AppData keeps
            // its empty object, and the list later shows no menus.
            AppData.getInstance().data = obj.getJSONObject("data");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e){
            e.printStackTrace();
        }

        galleryButton.setOnClickListener(new StartClickListener());
        privacyButton.setOnClickListener(new OverflowMenuListener());
        rateButton.setOnClickListener(new RateClickListener());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back starts the home screen as a new task rather than finishing this activity; the super
        // call below still runs for every key, Back included.
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(startMain);
        }


        return super.onKeyDown(keyCode, event);
    }


    class StartClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            Intent launch = new Intent(Launcher_Activity.this, MainActivity.class);
            startActivity(launch);
            // This runs right after startActivity and shows the ad only if the request made in
            // onCreate has finished loading.
            adManager.showInterstitial();


        }
    }
    class RateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {

            try
            {
                // Tries the store app's market URI first; if no app handles it, the catch opens
                // the same listing in a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appContext.getPackageName()));
                // NO_HISTORY keeps the store out of the history once the user leaves it;
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


                    startActivity(intent);


            }
            catch (ActivityNotFoundException e)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+appContext.getPackageName())));
            }
        }
    }



    class OverflowMenuListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {


            try
            {
                // The popup is anchored to the privacy button and its items come from the
                // R.menu.privacy resource.
                PopupMenu popupMenu = new PopupMenu(Launcher_Activity.this, privacyButton);
                popupMenu.getMenuInflater().inflate(R.menu.privacy, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                                                      @Override
                                                      public boolean onMenuItemClick(MenuItem item) {
                                                          // Any other item does nothing but is still reported
                                                          // as handled by returning true.
                                                          if (item.getItemId() == R.id.privacy) {
                                                              startActivity(new Intent(Launcher_Activity.this, PrivacyPolicyActivity.class));

                                                          }
                                                          else if (item.getItemId() == R.id.tellfriend)
                                                          {
                                                              Intent share = new Intent();
                                                              share.setAction(Intent.ACTION_SEND);
                                                              share.putExtra(Intent.EXTRA_SUBJECT, "Take a look at:");
                                                              // The package name is appended directly to the
                                                              // tellafriend string, with no separator.
                                                              share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.tellafriend) + getPackageName());
                                                              share.setType("text/plain");
                                                              // A chooser is opened, so the user picks the sharing
                                                              // app each time.
                                                              startActivity(Intent.createChooser(share, "Share using"));
                                                          }
                                                          return true;
                                                      }
                                                  }
                );

                popupMenu.show();
            } catch ( Exception e) {

                // Any failure while building or showing the popup is logged and the click ends.
                Log.i("As E:", e.getMessage());
            }

        }

    }

}
