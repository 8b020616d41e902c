/*
 * Checks the privacy policy screen online and offline: which URL its WebView loads, its wait
 * dialog, its error toast and its back button. The network is read when the activity is created,
 * so open() builds the activity only after a test has set the network. open() also keeps the
 * WebView for the assertions.
 */
package com.pritetia.blogandmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    private PrivacyPolicyActivity policy;
    private WebView webView;

    private void open() {
        policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        webView = policy.findViewById(R.id.webView1);
    }

    @Test
    public void onlineLoadsThePolicyPageWithAWaitDialogAndBackFinishes() {
        open();
        // Robolectric's default network counts as online, so the page is loaded from the web and
        // the wait dialog shows.
        assertEquals("https://policy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric's WebView fetches nothing, so the end of the page load is reported by
        // calling the client's callback by hand, which closes the dialog.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // This older onReceivedError form passes the code, description and failing URL; the
        // description is what the toast shows.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "x");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

        policy.findViewById(R.id.fback).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineLoadsTheBundledCopyAndAsksForInternet() {
        // With no active network before open() runs, the activity falls back to the copy in the
        // assets.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
        // No onPageFinished is sent here, so the dialog is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
