/*
 * Creates one interstitial ad held in the static ProjectConstants.interstitial field, keeps an ad
 * preloaded and shows it on request. initInterstitialAd must run before displayAd, because both
 * reload paths use that shared field directly.
 */
package com.tornelio.allausnews.admob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.tornelio.allausnews.utility.ProjectConstants;

public class MyAdMob {

    private Context context;

    public MyAdMob(final Context context) {
        this.context = context;
    }

    public void initInterstitialAd() {
        ProjectConstants.interstitial = new InterstitialAd(context);
        // The ad unit id is set only when the running package name equals this exact string.
        if(context.getPackageName().equals("com.tornelio.allausnews"))
            ProjectConstants.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ProjectConstants.interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Reloading when the ad closes lets the next displayAd call find an ad ready.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        ProjectConstants.interstitial.loadAd(adRequest);
    }

    public void displayAd(){
        if(ProjectConstants.interstitial != null && ProjectConstants.interstitial.isLoaded()){
            ProjectConstants.interstitial.show();
        }

        requestNewInterstitial();
    }
}
