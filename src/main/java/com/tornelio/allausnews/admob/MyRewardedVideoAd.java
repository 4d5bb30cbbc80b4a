/*
 * Sets up the app-wide rewarded video ad stored in ProjectConstants.rewardedVideoAd, keeps one
 * loaded, and turns a granted reward into premium status. initInterstitialAd installs the listener
 * and starts the first load. It must run before displayAd, which reads that static field directly.
 * A new load is requested after each close and after each display attempt.
 */
package com.tornelio.allausnews.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.tornelio.allausnews.model.Premium;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

public class MyRewardedVideoAd {
    private Context context;

    public MyRewardedVideoAd(final Context context) {
        this.context = context;
    }

    public void initInterstitialAd(){
        ProjectConstants.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        ProjectConstants.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                // A reward saves a premium row through the shared Utility.dao. The row holds the
                // current epoch milliseconds, id 0, type 0 and flag 1. The code then sets the
                // static isPremium flag and resets adShowCount to 0.
                Premium premium = new Premium();
                premium.setPremiumDate(System.currentTimeMillis());
                premium.setId(0);
                premium.setPremiumType(0);
                premium.setIsPremium(1);
                Utility.dao.insertPremium(premium);

                ProjectConstants.isPremium = true;
                ProjectConstants.adShowCount = 0;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        ProjectConstants.rewardedVideoAd.loadAd("ca-app-pub-0000000000000000/1111111111", new AdRequest.Builder().build());
    }

    public void displayAd(){
        // Only a fully loaded ad is shown, and a fresh load starts either way.
        if(ProjectConstants.rewardedVideoAd.isLoaded()){
            ProjectConstants.rewardedVideoAd.show();
        }

        loadRewardedVideoAd();
    }

}
