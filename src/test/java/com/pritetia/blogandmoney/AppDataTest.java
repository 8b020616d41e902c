/*
 * Checks the defaults AppData returns when its JSON lacks or garbles entries, and when
 * ConnectivityChecker reports the device as online. The first test writes straight into the shared
 * AppData instance's data field instead of loading a file, so it controls the exact input. The
 * second swaps the active network of Robolectric's ConnectivityManager between calls; that is the
 * service the checker reaches through the context.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The fallbacks that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void fallsBackForMissingOrBadData() throws Exception {
        AppData data = AppData.getInstance();
        // put(2, "c") pads index 1 with an empty slot, and "files" is absent. The expected "[a]"
        // shows that neither the gap nor the "c" after it reaches getMenus.
        data.data = new JSONObject().put("menus", new JSONArray().put("a").put(2, "c"));
        assertEquals("", data.getFileUrl(0));
        // With no titles in data, index 7 comes back as its own number in text.
        assertEquals("7", data.getTitle(7));
        assertEquals("[a]", data.getMenus().toString());

        data.data.put("files", new JSONArray().put("a.html"));
        assertEquals("file:///android_asset/a.html", data.getFileUrl(0));
        assertEquals("", data.getFileUrl(1));
    }

    @Test
    public void isOnlineOnlyForAnAvailableConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityChecker checker = ConnectivityChecker.getInstance(context);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected, available active network, so the checker reports
        // online before any change.
        assertTrue(checker.isOnline(context));

        // The fourth argument of newInstance is isAvailable. The network is first available but
        // disconnected, then connected but unavailable, and both must read as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(checker.isOnline(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.CONNECTED));
        assertFalse(checker.isOnline(context));
        // No active network at all also reads as offline rather than failing.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(checker.isOnline(context));
    }
}
