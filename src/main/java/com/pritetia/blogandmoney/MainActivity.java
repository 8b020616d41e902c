/*
 * Shows the topic list. It loads a banner and an interstitial through its own AdManager, sets the
 * heading from AppData's title, and fills a one-column grid with AppData's menu strings. Taps on
 * rows are handled by MenuAdapter.
 */
package com.pritetia.blogandmoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity
{

    AdManager adManager;
    AppData data = AppData.getInstance();

    RecyclerView recyclerView;
    public static String[] menuItems;
    TextView headingText;

    private void bindViews() {
        recyclerView = findViewById(R.id.recyclerview);
        menuItems = getResources().getStringArray(R.array.array_items);
        headingText = findViewById(R.id.heading_text);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Back finishes this screen and then starts a new Launcher_Activity.
        startActivity(new Intent(this, Launcher_Activity.class));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adManager=new AdManager();
        adManager.loadInterstitial(this);
        AdView mAdView = findViewById(R.id.adView);
        adManager.loadBanner( mAdView);
        bindViews();

        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the rows out as a vertical list.
        final LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        // getTitle uses its argument only as a fallback, so 0 is what appears if "topic_title" is
        // missing.
        headingText.setText(data.getTitle(0));
        MenuAdapter itemAdapter = new MenuAdapter(getApplicationContext(), data.getMenus());
        recyclerView.setAdapter(itemAdapter);
    }

}
