/*
 * Drives the home screen Launcher_Activity through its buttons, back key and overflow popup,
 * reading the intents it starts from Robolectric's record. Building the activity also fills the
 * shared AppData from menus.json, which the first test reads back. The other tests only look at
 * where each tap leads.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Built through create, start and resume per test instance, so each test starts from a freshly
     * opened screen with an empty record of started activities.
     */
    private final Launcher_Activity launcher = Robolectric.buildActivity(Launcher_Activity.class).setup().get();
    private final String store = "details?id=com.pritetia.blogandmoney";

    /**
     * getNextStartedActivity removes the intent it returns, and gives null when the click started
     * nothing.
     */
    private Intent clickAndGetStarted(int id) {
        launcher.findViewById(id).performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * The privacy view opens a popup whose content is a ListView of entries. Each call opens it
     * again and returns the newest popup's list.
     */
    private ListView popupItems() {
        launcher.findViewById(R.id.privacy).performClick();
        return (ListView) shadowOf(launcher.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void readsMenusJsonIntoAppDataAndBackGoesHome() {
        AppData data = AppData.getInstance();
        assertEquals("Blogging and Earning", data.getTitle(0));
        assertEquals("[Start a blog, Write posts, Earn from your blog]", data.getMenus().toString());
        assertEquals("file:///android_asset/earn.html", data.getFileUrl(2));

        // Back on this screen starts the device's home screen rather than returning to an earlier
        // activity.
        launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void someLaunchesLoadAnInterstitial() {
        int loaded = 0;
        // Each of the 40 launches builds a new activity. The check needs some, but not all, of
        // them to create an interstitial, so it holds only when that choice varies between
        // launches.
        for (int i = 0; i < 40; i++) {
            if (Robolectric.buildActivity(Launcher_Activity.class).setup().get().adManager.interstitial != null) {
                loaded++;
            }
        }
        assertTrue(loaded > 0 && loaded < 40);
    }

    @Test
    public void galleryOpensTheTopics() {
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(R.id.gallery).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreApp() {
        assertEquals(Uri.parse("market://" + store), clickAndGetStarted(R.id.rate).getData());
    }

    @Test
    public void rateFallsBackToTheStoreWebPageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + store));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(launcher.getApplication()).checkActivities(true);

        assertEquals(web.getData(), clickAndGetStarted(R.id.rate).getData());
    }

    @Test
    public void overflowMenuOpensPrivacyPolicyAndSharesTheApp() {
        ListView items = popupItems();
        // The popup holds two entries: position 0 is the privacy policy, position 1 is sharing.
        assertEquals(2, items.getCount());
        items.performItemClick(null, 0, 0);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // A new popup is opened for the second entry rather than reusing the first list.
        popupItems().performItemClick(null, 1, 1);
        // The started intent carries the ACTION_SEND intent in EXTRA_INTENT, as a chooser intent
        // does. Its text is the tellafriend string followed by the package name.
        Intent share = shadowOf(launcher).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(launcher.getString(R.string.tellafriend) + "com.pritetia.blogandmoney",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
