/*
 * Robolectric tests of start-up. They check the splash fade-in and hand-off to MainActivity, the
 * first-run seeding and loading of newspapers and headline tags, and the ad objects set up for
 * non-premium users. They also check how a stored premium row changes the list and the banners on
 * the next start. The seeded counts must stay the same across a second startMain, which shows
 * seeding happens only once.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.fragments.NewspaperListFragment;
import com.tornelio.allausnews.model.Premium;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {

    @Test
    public void splashAnimatesInThenOpensMainActivityAndFinishes() throws Exception {
        ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class).create();
        Splashscreen splash = controller.get();
        View logo = splash.findViewById(R.id.splash), text = splash.findViewById(R.id.textHosgeldin);
        // Right after create the fade-in has not started, so both views sit at alpha 0.
        assertEquals("the fade-in starts from nothing", 0f, logo.getAlpha(), 0f);
        assertEquals(0f, text.getAlpha(), 0f);
        // By the time the splash is resumed and visible, both views are expected at full alpha.
        controller.start().resume().visible();
        assertEquals(1f, logo.getAlpha(), 0f);
        assertEquals(1f, text.getAlpha(), 0f);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent. Peeking leaves it queued, and
        // the wait also requires the splash to be finishing.
        waitFor(() -> (next[0] = shadowOf(splash).peekNextStartedActivity()) != null && splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void mainActivitySeedsLoadsAndStartsTheAds() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The memory size is set before MainActivity starts, so it is copied into
        // ProjectConstants.totalMemory, which the assertion below checks.
        memory.totalMem = 3000000000L;
        ActivityManager activityManager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setMemoryInfo(memory);
        MainActivity activity = startMain();

        assertNotNull(activity.getSupportActionBar());
        assertEquals("News Reader", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(5, MainActivity.tabLayout.getTabCount());
        assertEquals("Saved news", MainActivity.tabLayout.getTabAt(4).getText().toString());
        // First start seeds 51 newspapers and 38 headline tags, and loads the same counts into the
        // static lists.
        assertEquals(51, intColumn("select count(*) from newspaperlist"));
        assertEquals(38, intColumn("select count(*) from mansetTagList"));
        assertEquals(51, ProjectConstants.listNewspaper.size());
        assertEquals(38, ProjectConstants.listMansetTag.size());
        assertFalse(ProjectConstants.isPremium);
        assertNotNull(ProjectConstants.interstitial);
        assertNotNull(ProjectConstants.rewardedVideoAd);
        assertEquals(3000000000L, ProjectConstants.totalMemory);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewspaperListFragment);

        startMain();
        assertEquals("a second start does not seed again", 51, intColumn("select count(*) from newspaperlist"));
    }

    @Test
    public void premiumRowAtStartRemovesAdRowsAndBanners() {
        startMain();
        // The premium row is inserted after a first start has created and seeded the database.
        // Only the second start reads it.
        Premium premium = new Premium();
        premium.setIsPremium(1);
        Utility.dao.insertPremium(premium);

        MainActivity activity = startMain();
        assertTrue(ProjectConstants.isPremium);
        RecyclerView list = list(activity, R.id.list);
        // With premium, the list has 51 rows with no ad rows, and position 15, an ad row
        // otherwise, has view type 1.
        assertEquals(51, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(15));
        selectTab(2);
        // The headline tab shows no banner view for a premium user.
        assertNull(activity.findViewById(R.id.mainAdViewRssNewsID));
    }
}
