/*
 * Keeps app-wide state in public static fields that any caller may read, reassign or change: the
 * newspaper and tag lists loaded from the database, the headline list view and its adapter, ad
 * objects, a premium flag, and the page and element names used to find front-page images. It also
 * holds small helpers for checking the network and for turning bitmaps into bytes and back.
 * Utility clears and refills the lists in place, so code that holds one of these list objects sees
 * the new contents.
 */
package com.tornelio.allausnews.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.tornelio.allausnews.adapters.MansetNewsRecyclerViewAdapter;
import com.tornelio.allausnews.admob.MyAdMob;
import com.tornelio.allausnews.admob.MyRewardedVideoAd;
import com.tornelio.allausnews.fragments.MansetFragment;
import com.tornelio.allausnews.model.MansetTag;
import com.tornelio.allausnews.model.Newspaper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ProjectConstants {
    public static boolean isPremium = false;

    public static MansetFragment.OnMansetListFragmentInteractionListener mMansetListListener = null;
    public static Newspaper mansetSelectedNewspaper = null;

    public static int LAST_SCROLL_POS = 0;

    public static RecyclerView rvMansetNews = null;
    public static MansetNewsRecyclerViewAdapter adapterNews = null;
    /**
     * All newspapers read from the database. Utility.getNewspaperListFromDB clears and refills
     * this same list object, and the filter methods in Utility scan it.
     */
    public static ArrayList<Newspaper> listNewspaper = new ArrayList<Newspaper>();
    /**
     * Newspapers whose front-page flag is 1 and whose keyword is not null. Refilled together with
     * listNewspaper.
     */
    public static ArrayList<Newspaper> listActiveFrontPageList = new ArrayList<Newspaper>();
    /**
     * Newspapers with a non-null keyword, whatever their front-page flag.
     */
    public static ArrayList<Newspaper> listAllFrontPageList = new ArrayList<Newspaper>();
    public static long totalMemory;

    public static InterstitialAd interstitial = null;
    public static MyAdMob adMob = null;
    public static MyRewardedVideoAd myRewardedVideoAd = null;
    public static RewardedVideoAd rewardedVideoAd = null;

    /**
     * Every tag loaded by Utility.getMansetTagsFromDB. listActiveMansetTag is rebuilt from it by
     * Utility.getActiveMansetTags, with at most one tag per newspaper.
     */
    public static ArrayList<MansetTag> listMansetTag = new ArrayList<>();
    public static ArrayList<MansetTag> listActiveMansetTag = new ArrayList<>();

    public static int adShowCount = 0;

    public static ArrayList<String> urls = new ArrayList<>();
    /**
     * Page that HtmlParser reads in Utility.prepareImageUrls, together with the element and
     * attribute names below.
     */
    public static String FRONTPAGE_IMAGES_URL = "http://www.newseum.org/todaysfrontpages/?tfp_display=gallery&tfp_region=Oceania&tfp_sort_by=country&tfp_country_letter=A";
    public static String FRONTPAGE_ELEMENT_NAME = "img";
    public static String FRONTPAGE_ELEMENT_ATTRIBUTE_NAME = "src";


    /**
     * Returns true only when the system reports an active network and that network is connected. A
     * null active network gives false.
     */
    public static boolean isInternetAvailable(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) return false;
        if (activeNetworkInfo.isConnected()) return true;
        return false;
    }

    // convert from bitmap to byte array
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the whole image is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    // convert from byte array to bitmap
    public static Bitmap getImage(byte[] image) {
        // Decodes the whole array. BitmapFactory returns null when the bytes are not a decodable
        // image.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
