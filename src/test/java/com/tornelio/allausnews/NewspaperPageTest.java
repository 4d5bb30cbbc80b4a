/*
 * Robolectric tests of the newspaper page fragment, reached by clicking a list row. openBild, page
 * and web are static, so NewspaperListTest and SavedNewsTest reuse them to open Bild and read the
 * last URL from the WebView shadow. The tests cover the columnist tab, the progress bar,
 * full-screen video, YouTube links, and the save, share and crop menu items. The crop test passes
 * the captured screen through the cropper stub and measures the written image with size and drag.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

public class NewspaperPageTest extends AppTestBase {

    /** Opens the page of Bild (id 2, row 2 of the list). */
    static MainActivity openBild(String tempUrl) {
        MainActivity activity = startMain();
        // Utility.tempUrl has to be set before the click, because the page reads it when it opens.
        // The second test shows it is cleared once used.
        Utility.tempUrl = tempUrl;
        row(list(activity, R.id.list), 2).performClick();
        idle();
        return activity;
    }

    static WebView page(MainActivity activity) {
        return activity.findViewById(R.id.webViewGazete);
    }

    static ShadowWebView web(MainActivity activity) {
        return shadowOf(page(activity));
    }

    @Test
    public void pageLoadsCountsAClickAndSwitchesToColumnists() {
        MainActivity activity = startMain();
        // The columnist URL is written to the database, and then the in-memory list is reloaded so
        // the clicked row carries it. Without the reload the page would still see the old value.
        sql("update newspaperlist set writers_url = ? where id = 2", url("/columnists"));
        MainActivity.utility.getNewspaperListFromDB();
        row(list(activity, R.id.list), 2).performClick();
        idle();
        assertEquals("https://www.bild.de/", web(activity).getLastLoadedUrl());
        // Opening a page once raises its clicked counter from 0 to 1.
        assertEquals(1, intColumn("select clicked from newspaperlist where id = 2"));
        TabLayout tabs = activity.findViewById(R.id.newspaper_tab_layout);
        // The two tabs appear only because writers_url was set. Without it the tab layout is left
        // invisible with no tabs, as the next test shows.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Columnists", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(url("/columnists"), web(activity).getLastLoadedUrl());
        tabs.getTabAt(0).select();
        assertEquals("https://www.bild.de/", web(activity).getLastLoadedUrl());

        ProgressBar progressBar = activity.findViewById(R.id.progBar);
        // Progress events are fed straight into the chrome client. At 40 the bar shows and mirrors
        // the value; at 100 it is no longer visible.
        web(activity).getWebChromeClient().onProgressChanged(page(activity), 40);
        assertEquals(40, progressBar.getProgress());
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        web(activity).getWebChromeClient().onProgressChanged(page(activity), 100);
        assertNotEquals(View.VISIBLE, progressBar.getVisibility());
    }

    @Test
    public void aPageWithoutColumnistsHidesItsTabsAndTempUrlIsUsedOnce() {
        MainActivity activity = openBild(url("/article"));
        assertEquals(url("/article"), web(activity).getLastLoadedUrl());
        // An empty tempUrl after the load shows the override is used once and then reset.
        assertEquals("", Utility.tempUrl);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.newspaper_tab_layout).getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.newspaper_tab_layout)).getTabCount());
    }

    @Test
    public void fullScreenVideoSwapsTheLayoutsAndWindowFlagsBothWays() {
        MainActivity activity = openBild("");
        WebChromeClient client = web(activity).getWebChromeClient();
        View video = new View(activity);
        // A no-op callback is enough here, because only the layout swap and the window flags are
        // checked.
        client.onShowCustomView(video, () -> { });
        ViewGroup videoLayout = activity.findViewById(R.id.videoLayout);
        assertSame(videoLayout, video.getParent());
        assertEquals(View.VISIBLE, videoLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nonVideoLayout).getVisibility());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertNotNull(client.getVideoLoadingProgressView());

        client.onHideCustomView();
        // Hiding reverses every step: the video view is detached, the normal layout returns, and
        // both flags are cleared. Masking with the two flags ignores any other window flags.
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nonVideoLayout).getVisibility());
        flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Test
    public void youTubeLinksOpenOutside() {
        MainActivity activity = openBild("");
        // Returning true means the WebView does not load the YouTube link itself; an ACTION_VIEW
        // intent opens it instead. Any other URL returns false and stays in the WebView.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(page(activity), "https://www.youtube.com/watch?v=1"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=1", intent.getDataString());
        assertFalse(web(activity).getWebViewClient().shouldOverrideUrlLoading(page(activity), url("/other")));
    }

    @Test
    public void saveStoresTheArticleOnceWithItsTitleCutAtTheBar() throws Exception {
        // The header is everything before the bar. For example, url("/story?Big news|Bild") is
        // saved with the header url("/story?Big news"), while the full URL is kept as the link.
        MainActivity activity = openBild(url("/story?Big news|Bild"));
        shadowOf(activity).clickMenuItem(R.id.menuSave);
        assertEquals("News saved", ShadowToast.getTextOfLatestToast());
        FavoriteNews saved = Utility.dao.allListFavoriteNews().get(0);
        assertEquals(2, saved.getNewspaperID());
        assertEquals("Bild", saved.getNewspaperName());
        assertEquals(url("/story?Big news|Bild"), saved.getUrl());
        assertEquals(url("/story?Big news"), saved.getHeader());

        // Saving the same URL again only shows a toast; the stored count stays at 1.
        shadowOf(activity).clickMenuItem(R.id.menuSave);
        assertEquals("This news is already saved", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Utility.dao.allListFavoriteNews().size());
    }

    @Test
    public void shareOffersTheUrlInAChooser() {
        MainActivity activity = openBild(url("/story"));
        shadowOf(activity).clickMenuItem(R.id.menuShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. The shared text only has to
        // start with the URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(url("/story")));
    }

    @Test
    public void cropAsksForThePermissionFirst() {
        MainActivity activity = openBild("");
        // Storage permission is not granted here, so the crop item first shows an explanation
        // dialog. Its positive button requests write and then read storage, in that order.
        shadowOf(activity).clickMenuItem(R.id.menuCrop);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void cropSavesTheScreenAndTheCropScreenWritesTheChosenPart() throws Exception {
        // With write permission granted up front, the crop item skips the dialog and goes straight
        // to capturing the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = openBild("");
        // Robolectric's WebView takes no frame from its layout: give it the one its layout holds.
        View frame = activity.findViewById(R.id.nonVideoLayout);
        // mLeft and mTop are already 0, so setting the right and bottom edges gives the WebView
        // the frame's width and height. The captured image then has exactly the frame's size.
        for (String edge : new String[]{"mRight", "mBottom"}) {
            java.lang.reflect.Field field = View.class.getDeclaredField(edge);
            field.setAccessible(true);
            field.setInt(page(activity), edge.equals("mRight") ? frame.getWidth() : frame.getHeight());
        }
        shadowOf(activity).clickMenuItem(R.id.menuCrop);
        // The crop screen is started for a result on a content uri. The size check after cropping
        // reads the same data uri, so the app must pass it as the output uri too.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content", crop.getData().getScheme());

        assertEquals(frame.getWidth() + "x" + frame.getHeight(), size(crop.getData()));

        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper stub lays out a LinearLayout with the crop view first and the button second.
        // "Finish" comes from the title the app sets, since the stub's own default is "Crop".
        LinearLayout layout = (LinearLayout) ((ViewGroup) cropScreen.findViewById(android.R.id.content)).getChildAt(0);
        View cropView = layout.getChildAt(0);
        Button button = (Button) layout.getChildAt(1);
        assertEquals("Finish", button.getText().toString());
        // Dragging from the view's corner to its centre selects the image's top-left quarter. The
        // fitted image is centred, so the view centre maps to the image centre and the corner
        // clamps to pixel 0. For example, a 480x800 capture is cropped to 240x400.
        drag(cropView, 0, 0, cropView.getWidth() / 2f, cropView.getHeight() / 2f);
        button.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        assertEquals(frame.getWidth() / 2 + "x" + frame.getHeight() / 2, size(crop.getData()));
    }

    /**
     * inJustDecodeBounds fills only outWidth and outHeight without decoding pixels, and the result
     * is returned as "WxH".
     */
    static String size(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options.outWidth + "x" + options.outHeight;
    }

    /**
     * All three events share one down time and have later event times. Both the move and the up
     * land on the target, and each sets the crop rectangle again in CropImageView.onTouchEvent.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
