/*
 * Opens a topic page the way the topic list does, with a "POS" extra. It then checks the asset the
 * page loads, its zoom settings, the heading and which keys lead back. The home screen is built
 * first so AppData holds the titles and files from menus.json, which the page reads.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void showsTheTopicPageWithZoomAndBackOpensTheTopics() {
        Robolectric.buildActivity(Launcher_Activity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview_Activity.class).putExtra("POS", 1);
        Webview_Activity page = Robolectric.buildActivity(Webview_Activity.class, intent).setup().get();

        WebView webView = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/write_posts.html", shadowOf(webView).getLastLoadedUrl());
        // Zoom must be both allowed and given built-in controls.
        assertTrue(webView.getSettings().supportZoom() && webView.getSettings().getBuiltInZoomControls());
        assertEquals("Blogging and Earning", ((TextView) page.findViewById(R.id.heading_text)).getText().toString());

        // A key other than back starts nothing; back then opens the topic list.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(shadowOf(page).getNextStartedActivity());
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
