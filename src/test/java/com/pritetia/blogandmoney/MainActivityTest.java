/*
 * Checks the topic list screen MainActivity: its heading, one RecyclerView row per menu, where a
 * tapped row and back lead, and that both ad slots are set up. The constructor opens the home
 * screen first so AppData holds the menus, then shows MainActivity. row() reads a row's TextView
 * by its child index.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity main;

    public MainActivityTest() {
        // The home screen loads menus.json, as it does before the topics open.
        Robolectric.buildActivity(Launcher_Activity.class).setup();
        // visible() attaches the window so the RecyclerView lays out its rows; without it
        // getChildAt would find no children.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Child index equals list position only while every row is laid out, which holds for the three
     * rows here.
     */
    private TextView row(int position) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        return list.getChildAt(position).findViewById(R.id.img1);
    }

    @Test
    public void showsTheTitleAndOneRowPerMenu() {
        assertEquals("Blogging and Earning", ((TextView) main.findViewById(R.id.heading_text)).getText().toString());
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildCount());
        assertEquals("Write posts", row(1).getText().toString());
    }

    @Test
    public void tappingARowOpensItsTopic() {
        row(2).performClick();
        Intent topic = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Webview_Activity.class.getName(), topic.getComponent().getClassName());
        // The row's position travels in the "POS" extra; a result of -1 would mean the extra was
        // missing.
        assertEquals(2, topic.getIntExtra("POS", -1));
    }

    @Test
    public void backFinishesAndOpensTheHomeScreen() {
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(Launcher_Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerAndInterstitialStartLoading() {
        // The banner slot in the layout inflates as an AdView, and no toast appears while the ads
        // start loading.
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        assertNotNull(main.adManager.interstitial);
        assertNull(ShadowToast.getLatestToast());
    }
}
