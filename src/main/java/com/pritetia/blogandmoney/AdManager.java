/*
 * Wraps the Google Mobile Ads calls for a screen. loadInterstitial creates and requests a
 * full-screen ad, showInterstitial displays it once loading has finished, and loadBanner requests
 * an ad for a banner view from the layout. Each activity creates its own instance, so an
 * interstitial is shown only through the instance that loaded it.
 */
package com.pritetia.blogandmoney;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager
{
    InterstitialAd interstitial=null;
    public void showInterstitial()
    {
        try {
            // Nothing is shown if loadInterstitial was never called or its request is still
            // pending; any exception is dropped.
            if (interstitial != null && interstitial.isLoaded())
            {
                interstitial.show();
                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void a() {
                        super.a();

                    }
                });

            }
        } catch (Exception e) {

        }
    }
    public  void loadInterstitial(Context context)
    {
        try {
                interstitial = new InterstitialAd(context);
                interstitial.setAdUnitId(context.getString(R.string.full));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
        } catch (Exception e) {
            Toast.makeText(context,e.toString(),Toast.LENGTH_LONG).show();
        }
    }
    public void loadBanner(AdView mAdView)
    {
        try {

            mAdView.loadAd(new AdRequest.Builder().build());


        } catch (Exception e) {

        }
    }
}
