/*
 * Drives the MainActivity front-page features under Robolectric. These are the discovery of each
 * newspaper's image links from a served gallery page, the grid tab and its settings dialog, and
 * the full-screen viewer with its paging, swipes, pinch zoom, ads and reward offer. The headline
 * pager and the crop screen are covered too. Most tests begin with startWithFrontPages, which
 * starts the activity twice and waits until three newspapers have links; openFullScreen builds on
 * it. The page shown full screen is read back from the Share menu's text rather than from the
 * bitmap.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornelio.allausnews.adapters.NewspaperHeadLineAdapter;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.model.TouchImageView;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

public class FrontPagesTest extends AppTestBase {

    /**
     * The page always starts with an image that matches no keyword, followed by one thumbnail per
     * keyword. For example, gallery("K2") gives "/fp/other-thumb.jpg" then "/fp/K2-thumb.jpg".
     */
    static String gallery(String... keywords) {
        StringBuilder page = new StringBuilder("<img src='" + url("/fp/other-thumb.jpg") + "'>");
        for (String keyword : keywords) page.append("<img src='").append(url("/fp/" + keyword + "-thumb.jpg")).append("'>");
        return page.toString();
    }

    /** Gives Bild, Blick and Boerse-Express (ids 2, 3, 4) keywords K2, K3, K4 and starts again to discover their front pages. */
    static MainActivity startWithFrontPages() throws Exception {
        // Both the full image and its thumbnail are served for each keyword, since discovery
        // stores a link to each.
        PAGES.put("/gallery", gallery("K2", "K3", "K4").getBytes());
        for (String keyword : new String[]{"K2", "K3", "K4"}) {
            PAGES.put("/fp/" + keyword + ".jpg", image());
            PAGES.put("/fp/" + keyword + "-thumb.jpg", image());
        }
        // Keywords are written between two starts, so only the second start runs discovery with
        // them.
        startMain();
        // SQLite's || concatenates, giving ids 2, 3 and 4 the keywords K2, K3 and K4.
        sql("update newspaperlist set keyword = 'K' || id where id in (2, 3, 4)");
        MainActivity activity = startMain();
        waitFor(() -> intColumn("select count(*) from newspaperlist where manset_url is not null") == 3 && quiet());
        idle();
        return activity;
    }

    @Test
    public void discoverySetsTheFrontPageLinksOfNewspapersWithAKeyword() throws Exception {
        startWithFrontPages();
        Newspaper bild = MainActivity.utility.getNewsPaperFromList(2);
        assertEquals(url("/fp/K2.jpg"), bild.getMansetUrl());
        assertEquals(url("/fp/K2-thumb.jpg"), bild.getMiniMansetUrl());
        assertEquals(3, intColumn("select count(*) from newspaperlist where manset_url is not null"));
        // Newspaper 1 has no keyword, so discovery leaves its link null.
        assertNull(MainActivity.utility.getNewsPaperFromList(1).getMansetUrl());
    }

    @Test
    public void frontPagesTabShowsTheActiveOnesAndItsSettingsSaveAtOnce() throws Exception {
        MainActivity activity = startWithFrontPages();
        selectTab(3);
        RecyclerView grid = list(activity, R.id.front_page_image_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Bild", ((TextView) row(grid, 0).findViewById(R.id.image_front_page_name)).getText().toString());
        waitFor(() -> ((ImageView) row(list(activity, R.id.front_page_image_list), 0).findViewById(R.id.image_front_page)).getDrawable() != null);

        shadowOf(activity).clickMenuItem(R.id.menu_front_page_setting);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView boxes = dialog.getListView();
        assertEquals(3, boxes.getAdapter().getCount());
        // Position 1 is the second of the three active entries, which is newspaper 3.
        CheckBox blick = boxes.getAdapter().getView(1, null, boxes).findViewById(R.id.is_front_page_active_check_list);
        assertTrue(blick.isChecked());
        blick.performClick();
        // Ticking the box writes to the table at once, before the positive button is pressed. The
        // grid shrinks to two entries only after that button is pressed and the main thread idles.
        assertEquals(0, intColumn("select frontpage_active from newspaperlist where id = 3"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, list(activity, R.id.front_page_image_list).getAdapter().getItemCount());
    }

    /** Opens the full-screen front page of the grid's first entry (Bild), on a device of 3 GB. */
    static MainActivity openFullScreen() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Set before the activity starts, so the memory size is already in place when MainActivity
        // reads it.
        memory.totalMem = 3000000000L;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MainActivity activity = startWithFrontPages();
        selectTab(3);
        row(list(activity, R.id.front_page_image_list), 0).performClick();
        idle();
        return activity;
    }

    /** The front page shown, read from what its Share menu shares. */
    static String shown(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menuShare);
        // The Share menu starts a chooser, and the wrapped send intent carries the front-page URL
        // on the first line of its text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getStringExtra(Intent.EXTRA_TEXT).split("\n")[0];
    }

    static void next(MainActivity activity, int times) {
        // All clicks run before a single idle, so queued main-thread work runs once, after the
        // last click.
        for (int i = 0; i < times; i++) activity.findViewById(R.id.imageButtonNext).performClick();
        idle();
    }

    /**
     * Builds one pointer per given x, with ids 0, 1 and so on and y fixed at 100. For example,
     * touch(ACTION_MOVE, 80, 220) places two fingers 140 pixels apart.
     */
    static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void fullScreenPagesWrapAroundByButtonsAndSwipesAndZoomsByPinch() throws Exception {
        MainActivity activity = openFullScreen();
        TouchImageView image = activity.findViewById(R.id.image_full_screen_front_page);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(url("/fp/K2.jpg"), shown(activity));
        waitFor(() -> MainActivity.utility.getNewsPaperFromList(3).getFrontPageImage() != null
                && MainActivity.utility.getNewsPaperFromList(4).getFrontPageImage() != null);

        // Paging wraps both ways across the three active pages, K2, K3 and K4.
        activity.findViewById(R.id.imageButtonPrevious).performClick();
        assertEquals("previous of the first is the last", url("/fp/K4.jpg"), shown(activity));
        next(activity, 1);
        assertEquals("next of the last is the first", url("/fp/K2.jpg"), shown(activity));

        // A drag from x 250 to x 50 is a leftward swipe.
        NewspaperPageTest.drag(image, 250, 100, 50, 100);
        assertEquals("a swipe to the left shows the next", url("/fp/K3.jpg"), shown(activity));
        NewspaperPageTest.drag(image, 50, 100, 250, 100);
        assertEquals(url("/fp/K2.jpg"), shown(activity));

        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // The second finger goes down at x 200, with pointer index 1 encoded in the action. The
        // moves then widen the gap from 100 to 300 in steps of 20 per side (80/220, 60/240 …
        // 0/300), which the scale check expects to zoom past 1.5.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        for (int spread = 20; spread <= 100; spread += 20) image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - spread, 200 + spread));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 300));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0));
        assertTrue(image.getScaleX() > 1.5f);
        assertEquals("a pinch changes no page", url("/fp/K2.jpg"), shown(activity));
    }

    @Test
    public void aFrontPageUntickedWhileTheGridStillShowsItOpensAndPagesBackToTheLast() throws Exception {
        MainActivity activity = startWithFrontPages();
        selectTab(3);
        shadowOf(activity).clickMenuItem(R.id.menu_front_page_setting);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Unticks the first entry (newspaper 2) and dismisses the dialog without pressing the
        // positive button, so the grid still shows it. Opening that entry and pressing previous
        // must still land on the last active page, K4.
        dialog.getListView().getAdapter().getView(0, null, dialog.getListView()).findViewById(R.id.is_front_page_active_check_list).performClick();
        dialog.dismiss();
        idle();
        row(list(activity, R.id.front_page_image_list), 0).performClick();
        idle();
        activity.findViewById(R.id.imageButtonPrevious).performClick();
        assertEquals(url("/fp/K4.jpg"), shown(activity));
    }

    @Test
    public void aFrontPageStillLoadingDoesNotLandOnTheCachedOneShownNext() throws Exception {
        // Puts a latch for K2's full image path in HELD; the test counts it down only after paging
        // on to newspaper 3.
        HELD.put("/fp/K2.jpg", new CountDownLatch(1));
        MainActivity activity = startWithFrontPages();
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Newspaper 3 gets its own bitmap in advance, so the viewer can show it without loading.
        MainActivity.utility.getNewsPaperFromList(3).setFrontPageImage(cached);
        selectTab(3);
        row(list(activity, R.id.front_page_image_list), 0).performClick();
        idle();
        next(activity, 1);
        HELD.get("/fp/K2.jpg").countDown();
        waitFor(() -> MainActivity.utility.getNewsPaperFromList(2).getFrontPageImage() != null && quiet());
        // After K2's delayed image arrives, the sleep and idle give any late callback time to run;
        // the view must still hold newspaper 3's cached bitmap.
        Thread.sleep(500);
        idle();
        ImageView image = activity.findViewById(R.id.image_full_screen_front_page);
        assertSame(cached, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void anInterstitialComesEveryEighthChangeAndTheRewardOfferAfterSixteen() throws Exception {
        MainActivity activity = openFullScreen();
        assertNotNull(activity.findViewById(R.id.mainAdViewFrontPageFullscreenID));
        InterstitialAd interstitial = mock(InterstitialAd.class);
        when(interstitial.isLoaded()).thenReturn(true);
        ProjectConstants.interstitial = interstitial;

        // After 6 changes the first interstitial shows, and after 14 the second, matching
        // adShowCount of 14. The next eight changes reach 22 and bring the reward offer instead,
        // and the third interstitial shows only once the offer is dismissed.
        next(activity, 5);
        verify(interstitial, never()).show();
        next(activity, 1);
        verify(interstitial, times(1)).show();
        next(activity, 8);
        verify(interstitial, times(2)).show();
        assertEquals(14, ProjectConstants.adShowCount);
        next(activity, 8);
        verify(interstitial, times(2)).show();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertNotNull(offer.findViewById(R.id.btnRewardOk));
        offer.dismiss();
        idle();
        verify(interstitial, times(3)).show();

        // Eight more changes bring the offer back. Tapping its decline button also leads to an
        // interstitial, the fourth one.
        next(activity, 8);
        offer = ShadowDialog.getLatestDialog();
        assertTrue("declining keeps the offer coming", offer.isShowing());
        offer.findViewById(R.id.btnRewardNotOk).performClick();
        idle();
        verify(interstitial, times(4)).show();
    }

    @Test
    public void watchingTheRewardedVideoMakesTheAppPremium() throws Exception {
        RewardedVideoAd video = mock(RewardedVideoAd.class);
        when(video.isLoaded()).thenReturn(true);
        MainActivity activity;
        // The static MobileAds method is mocked only while the activity starts, so the activity
        // receives the mock video. The listener it registers is captured afterwards.
        try (MockedStatic<MobileAds> mobileAds = mockStatic(MobileAds.class)) {
            mobileAds.when(() -> MobileAds.getRewardedVideoAdInstance(any())).thenReturn(video);
            activity = openFullScreen();
        }
        ArgumentCaptor<RewardedVideoAdListener> listener = ArgumentCaptor.forClass(RewardedVideoAdListener.class);
        verify(video, atLeastOnce()).setRewardedVideoAdListener(listener.capture());
        // Starting the count at 16 means six changes reach 22, the point where the reward offer
        // appeared in the interstitial test.
        ProjectConstants.adShowCount = 16;
        next(activity, 6);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btnRewardOk).performClick();
        idle();
        verify(video).show();
        assertFalse(offer.isShowing());
        // Pressing OK only shows the video. Nothing is stored as premium until the captured
        // listener's onRewarded fires.
        assertNull(Utility.dao.getPremium());

        listener.getValue().onRewarded(mock(RewardItem.class));
        assertTrue(ProjectConstants.isPremium);
        assertEquals(1, Utility.dao.getPremium().getIsPremium());
        next(activity, 8);
        assertEquals("premium pages count no ads", 0, ProjectConstants.adShowCount);
    }

    @Test
    public void discoveryRunsWhileAFrontPageIsMissingOrTodaysOneIsNumberedBelowSeven() throws Exception {
        // Builds today's date in that time zone as year_month_day, taking the month from
        // Calendar's zero-based value plus one, with no zero padding.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul"));
        String today = now.get(Calendar.YEAR) + "_" + (now.get(Calendar.MONTH) + 1) + "_" + now.get(Calendar.DAY_OF_MONTH);
        PAGES.put("/gallery", gallery("K2").getBytes());
        startMain();
        // Gives newspaper 2 today's link numbered 9 and newspaper 3 one with a non-numeric part.
        // With these, the restart must not request the gallery at all, checked after a one-second
        // wait.
        sql("update newspaperlist set keyword = 'K' || id, manset_url = ? where id = 2", url("/fp/" + today + "_9_K2.jpg"));
        sql("update newspaperlist set keyword = 'K' || id, manset_url = ? where id = 3", url("/fp/" + today + "_x_K3.jpg"));
        startMain();
        Thread.sleep(1000);
        idle();
        assertNull(HITS.get("/gallery"));

        // Lowering newspaper 2's number to 3 makes the next start run discovery again and replace
        // the link with the gallery's.
        sql("update newspaperlist set manset_url = ? where id = 2", url("/fp/" + today + "_3_K2.jpg"));
        startMain();
        waitFor(() -> url("/fp/K2.jpg").equals(MainActivity.utility.getNewsPaperFromList(2).getMansetUrl()));
    }

    @Test
    public void headlinePagerShowsOnePagePerNewspaperWithItsImage() throws Exception {
        MainActivity activity = startWithFrontPages();
        // A bare pager replaces the activity's content. With three pages it first creates two
        // children, the current page and its neighbour, and both load their images from the served
        // paths.
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        NewspaperHeadLineAdapter adapter = new NewspaperHeadLineAdapter(activity);
        adapter.setData(new ArrayList<>(ProjectConstants.listActiveFrontPageList));
        pager.setAdapter(adapter);
        idle();
        assertEquals(3, adapter.getCount());
        assertEquals(2, pager.getChildCount());
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        assertTrue(HITS.containsKey("/fp/K2.jpg"));
        assertTrue(HITS.containsKey("/fp/K3.jpg"));
    }

    @Test
    public void cropOfAFrontPageOpensTheCropScreenOnItsFileWhichKeepsTheWholeImageUntilDragged() throws Exception {
        // Grants the storage permission in advance; the test then expects the crop menu to start
        // the crop activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = openFullScreen();
        View image = activity.findViewById(R.id.image_full_screen_front_page);
        shadowOf(activity).clickMenuItem(R.id.menuCrop);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("file", crop.getData().getScheme());
        // The file handed to the crop screen must match the full-screen view's width and height,
        // read through NewspaperPageTest.size.
        String size = image.getWidth() + "x" + image.getHeight();
        assertEquals(size, NewspaperPageTest.size(crop.getData()));

        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop button is found by position, as child 1 of the crop screen's root LinearLayout.
        LinearLayout layout = (LinearLayout) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
        Button button = (Button) layout.getChildAt(1);
        assertEquals("Crop", button.getText().toString());
        // Pressing Crop without dragging returns RESULT_OK and leaves the file at its original
        // size.
        button.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        assertEquals(size, NewspaperPageTest.size(crop.getData()));
    }
}
