/*
 * Prepares the app's data and shared state at start, then lets the tab strip decide what the
 * single fragment container shows. onCreate seeds the newspaper and headline tag rows when the
 * table is empty, loads the tags, sets the premium flag, creates both ad objects, records device
 * memory and starts the headline and front page work. Selecting a tab clears the back stack and
 * puts that tab's root fragment in the container. The list fragments report taps here: opening a
 * page adds a back stack entry, and toggling a flag writes the newspaper row and the matching DAO
 * table. The fragments read the static tabLayout and utility, so both must be set in onCreate
 * before any fragment is created.
 */
package com.tornelio.allausnews;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.tornelio.allausnews.admob.MyAdMob;
import com.tornelio.allausnews.admob.MyRewardedVideoAd;
import com.tornelio.allausnews.fragments.FavoriteNewsFragment;
import com.tornelio.allausnews.fragments.FrontPageImageFullScreenFragment;
import com.tornelio.allausnews.fragments.FrontPageImageFullScreenFragmentHTML;
import com.tornelio.allausnews.fragments.FrontPageImageListFragment;
import com.tornelio.allausnews.fragments.MansetFragment;
import com.tornelio.allausnews.fragments.NewspaperContentFragment;
import com.tornelio.allausnews.fragments.NewspaperListFragment;
import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.model.Premium;
import com.tornelio.allausnews.utility.MansetTagList;
import com.tornelio.allausnews.utility.NewspaperList;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

/**
 * Seeds and loads the newspapers, starts the ads and the background imports, and shows one
 * fragment per tab: 0 newspapers, 1 favourite newspapers, 2 headlines, 3 front pages, 4 saved
 * news. Pages opened from a list go on the back stack.
 */
public class MainActivity extends AppCompatActivity implements NewspaperListFragment.OnListFragmentInteractionListener,
        FavoriteNewsFragment.OnListFragmentInteractionListener, MansetFragment.OnMansetListFragmentInteractionListener,
        FrontPageImageListFragment.OnListFragmentInteractionListener, FrontPageImageFullScreenFragment.OnFragmentInteractionListener,
        FrontPageImageFullScreenFragmentHTML.OnFragmentInteractionListener {

    /**
     * Fragments move this strip's indicator to their own tab when their view is built; it stays
     * null until onCreate reaches the findViewById below.
     */
    public static TabLayout tabLayout;
    /**
     * Shared with the fragments, for example NewspaperListFragment reads the favourite list
     * through it; assigned once per onCreate.
     */
    public static Utility utility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Everything below goes through utility or the static Utility.dao, so this comes first.
        utility = new Utility(this);
        // The newspaper table is empty on the first start and after a DB upgrade dropped it.
        if (utility.getNewspaperListFromDB().isEmpty()) {
            utility.addNewsPapers(new NewspaperList().getNewspaperList());
            utility.addMansetTags(new MansetTagList().createList());
            // The return value is dropped, so this call runs only for its effect, after the seed
            // rows have been written.
            utility.getNewspaperListFromDB();
        }
        utility.getMansetTagsFromDB();
        utility.getActiveMansetTags();

        // A missing row means not premium; only an isPremium of exactly 1 turns it on, so 0 or 2
        // both give false.
        Premium premium = Utility.dao.getPremium();
        ProjectConstants.isPremium = premium != null && premium.getIsPremium() == 1;
        ProjectConstants.adMob = new MyAdMob(this);
        ProjectConstants.adMob.initInterstitialAd();
        ProjectConstants.myRewardedVideoAd = new MyRewardedVideoAd(this);
        ProjectConstants.myRewardedVideoAd.initInterstitialAd();

        // MemoryInfo.totalMem is the device's total RAM in bytes, kept in ProjectConstants for
        // other code to read.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        ProjectConstants.totalMemory = memoryInfo.totalMem;

        utility.importAllMansetNews();
        utility.prepareFrontPages();

        tabLayout = findViewById(R.id.tabs);
        // The listener is registered before any tab is added because TabLayout selects the first
        // tab added, and that selection must reach showTab so that tab 0 appears.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting rebuilds the tab's root fragment, which also drops any page opened
                // from it.
                showTab(tab.getPosition());
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_newspapers));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_favorites));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_headlines));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_front_pages));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_saved_news));
    }

    /**
     * Maps a tab index to a new root fragment; any position above 3 falls through to saved news,
     * and the list types "all" and "fav" reach NewspaperListFragment unchanged.
     */
    private void showTab(int position) {
        Fragment fragment;
        if (position == 0) fragment = NewspaperListFragment.newInstance("all");
        else if (position == 1) fragment = NewspaperListFragment.newInstance("fav");
        else if (position == 2) fragment = MansetFragment.newInstance(1);
        else if (position == 3) fragment = FrontPageImageListFragment.newInstance(2);
        else fragment = FavoriteNewsFragment.newInstance();
        // A tab starts afresh: pages opened from the last one leave the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // No back stack entry is added, so Back on a tab's root is not undone by the fragment
        // manager.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    /**
     * Pages go on the back stack, so Back returns to the list that opened them until showTab pops
     * every entry.
     */
    private void openPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * The article link goes through the static Utility.tempUrl rather than fragment arguments, so
     * it is set before the fragment is created.
     */
    private void openNewspaper(int newspaperId, String url) {
        Utility.tempUrl = url;
        openPage(NewspaperContentFragment.newInstance(newspaperId));
    }

    @Override
    public void onListSelected(Newspaper item) {
        openPage(NewspaperContentFragment.newInstance(item.getId()));
    }

    @Override
    public void onFavoriteSelected(Newspaper item) {
        // The item already carries its new flag; the row is written first, then an isFavorite of 1
        // adds the id to the favourite table and any other value removes it.
        utility.updateNewspaper(item);
        if (item.getIsFavorite() == 1) Utility.dao.insertFavoriteNewspaper(item.getId());
        else Utility.dao.removeFavoriteNewspaper(item.getId());
    }

    @Override
    public void onRssSelected(Newspaper item) {
        utility.updateNewspaper(item);
        // Same pattern as favourites: an isMansetActive of 1 puts the id on the RSS check list,
        // anything else takes it off.
        if (item.getIsMansetActive() == 1) Utility.dao.insertIntoRssCheckList(item.getId());
        else Utility.dao.removeFromRssCheckList(item.getId());
        // The adapter's getMansetTagsFromDB emptied the active tags.
        utility.getActiveMansetTags();
    }

    @Override
    public void onFavoriteNewsSelected(FavoriteNews item) {
        openNewspaper(item.getNewspaperID(), item.getUrl());
    }

    @Override
    public void onFavoriteNewsDelete(int id) {
        // Deletes the saved article by its row id.
        Utility.dao.removeFavoriteNews(id);
    }

    @Override
    public void onMansetSourceClick(Newspaper item) {
    }

    @Override
    public void onMansetClick(Manset item) {
        openNewspaper(item.getNewspaperID(), item.getUrl());
    }

    @Override
    public void onMansetShareClick(Manset item) {
        // A plain text share: the subject is the should_read string, the body is the headline's
        // link, and the chooser is titled with the link string.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.should_read));
        share.putExtra(Intent.EXTRA_TEXT, item.getUrl());
        startActivity(Intent.createChooser(share, getString(R.string.link)));
    }

    @Override
    public void onFrontPageImageSelected(Newspaper item) {
        openPage(FrontPageImageFullScreenFragment.newInstance(item.getId()));
    }

    @Override
    public void onFrontPageActiveListSelected(Newspaper item) {
        // Only the newspaper row is written here; unlike favourites and headlines, no second table
        // is touched.
        utility.updateNewspaper(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
