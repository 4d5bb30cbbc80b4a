/*
 * Drives the real start-up path without assertions. The splash activity runs until it starts its
 * next activity, and that intent then launches MainActivity. The activity's title, its tabs and
 * the newspaper names are printed to standard output.
 */
package com.tornelio.allausnews;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tornelio.allausnews.utility.ProjectConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the launcher activity in Robolectric, lets the splash time pass
 * and prints what MainActivity then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        Intent next = null;
        // Polls every 50 ms for up to 100 tries, about five seconds, until the splash has started
        // its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Idling the main looper runs posted work, such as the list's first layout, before
        // anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + main.getSupportActionBar().getTitle());
        TabLayout tabs = MainActivity.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? "  (selected)" : ""));
        }
        RecyclerView list = main.findViewById(R.id.list);
        System.out.println("Newspapers: " + ProjectConstants.listNewspaper.size());
        // getChildCount counts only the rows currently laid out, so fewer names than the newspaper
        // count may be printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.content);
            System.out.println("  " + name.getText());
        }
    }
}
