/*
 * Robolectric tests of the newspaper list screen: what a row shows, where the ad rows sit, and
 * what clicking a row, its favourite box and its headline box do. Each test gets a fresh
 * MainActivity from startMain. It then checks the result in three places: the views, the SQLite
 * tables read with intColumn, and the static lists in ProjectConstants and Utility. The static
 * lists matter because the app keeps them in memory alongside the database, and both have to agree
 * after every click.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.dao.DBOpenHelper;
import com.tornelio.allausnews.fragments.NewspaperContentFragment;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewspaperListTest extends AppTestBase {

    @Test
    public void listShowsNewspapersWithAnAdRowAndOpensAPage() {
        MainActivity activity = startMain();
        RecyclerView list = list(activity, R.id.list);
        View first = row(list, 0);
        assertEquals("Austrian Soccer Board", ((TextView) first.findViewById(R.id.content)).getText().toString());
        // Row 0 hides its headline box (see the GONE check below), so this proves the layout still
        // gives the name a width rather than collapsing it.
        assertTrue("the name has room beside the boxes without a headline box", first.findViewById(R.id.content).getWidth() > 0);
        ImageView icon = first.findViewById(R.id.newspaper_icon_image);
        assertNotNull(icon.getDrawable());
        // The shadow reports which drawable resource the icon background was inflated from, so the
        // newspaper's colour shape is checked by resource id.
        assertEquals(R.drawable.news_shape_spor, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, first.findViewById(R.id.rssCheck).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.rssCheck).getVisibility());
        // Worked count: 51 newspapers plus ad rows at positions 15 and 45 gives 53 adapter items.
        assertEquals("51 newspapers and 2 ad rows", 53, list.getAdapter().getItemCount());
        assertNotNull(row(list, 15).findViewById(R.id.mainAdViewID));
        assertNotNull(row(list, 45).findViewById(R.id.mainAdViewID));
        // After the ad row at 15, each row index is one ahead of its list index, so list item 15
        // sits at row 16. After the second ad row at 45 the gap grows to two, so list item 50 sits
        // at row 52.
        assertEquals(ProjectConstants.listNewspaper.get(15).getName(), ((TextView) row(list, 16).findViewById(R.id.content)).getText().toString());
        assertEquals(ProjectConstants.listNewspaper.get(50).getName(), ((TextView) row(list, 52).findViewById(R.id.content)).getText().toString());

        row(list, 2).performClick();
        idle();
        NewspaperContentFragment page = (NewspaperContentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // web() reads the URL from the shadow of the page's WebView, because Robolectric loads
        // nothing over the network.
        assertEquals("https://www.bild.de/", NewspaperPageTest.web(activity).getLastLoadedUrl());
        // Going back must rebuild the list fragment, so the list view is looked up again
        // afterwards.
        activity.onBackPressed();
        idle();
        assertNotNull(activity.findViewById(R.id.list));
    }

    @Test
    public void favouriteIsSavedListedAndRemovedWhenUnticked() {
        MainActivity activity = startMain();
        CheckBox favorite = row(list(activity, R.id.list), 1).findViewById(R.id.favorite);
        favorite.performClick();
        // Row 1 holds the newspaper with id 1. A tick is stored twice: as the favorite column and
        // as a row in favoriNewspapers.
        assertEquals(1, intColumn("select favorite from newspaperlist where id = 1"));
        assertEquals(1, intColumn("select count(*) from favoriNewspapers where newspaperID = 1"));

        // Tab 1 lists only ticked newspapers, so exactly one row is expected here.
        selectTab(1);
        RecyclerView favorites = list(activity, R.id.list);
        assertEquals(1, favorites.getAdapter().getItemCount());
        View only = row(favorites, 0);
        assertEquals("Auto Motor und Sport", ((TextView) only.findViewById(R.id.content)).getText().toString());
        ((CheckBox) only.findViewById(R.id.favorite)).performClick();
        // Unticking inside the favourites tab drops the row from the adapter at once and clears
        // both stored records, checked without any idle or wait.
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals(0, intColumn("select favorite from newspaperlist where id = 1"));
        assertEquals(0, intColumn("select count(*) from favoriNewspapers"));
    }

    @Test
    public void favouriteSurvivesAReseedAfterAnUpgrade() {
        MainActivity activity = startMain();
        ((CheckBox) row(list(activity, R.id.list), 1).findViewById(R.id.favorite)).performClick();
        DBOpenHelper helper = new DBOpenHelper(RuntimeEnvironment.getApplication());
        // Calling onUpgrade directly empties newspaperlist, as the next assertion shows. Reseeding
        // happens only on the following startMain.
        helper.onUpgrade(helper.getWritableDatabase(), 145, 146);
        helper.close();
        assertEquals(0, intColumn("select count(*) from newspaperlist"));

        startMain();
        assertEquals(51, intColumn("select count(*) from newspaperlist"));
        // The reseeded row must come back ticked, even though its table was emptied, and the
        // in-memory favourites must hold it too.
        assertEquals(1, intColumn("select favorite from newspaperlist where id = 1"));
        assertEquals(1, MainActivity.utility.getFavoriteNewspapers().size());
    }

    @Test
    public void headlineBoxFetchesTheTagAndUntickingRemovesTheHeadlines() throws Exception {
        // The served page for /auto holds two article blocks, so exactly two headlines are
        // expected for newspaper 1. Their relative image paths must come back as absolute URLs
        // built by url().
        PAGES.put("/auto", ("<div class='v-A_-topteaser__article'><a href='/news/1'><img src='/img/1.jpg' alt='One'></a></div>"
                + "<div class='v-A_-halfcol'><a href='/news/2'><img src='/img/2.jpg' alt='Two'></a></div>").getBytes());
        MainActivity activity = startMain();
        serveTag(1, "/auto");

        CheckBox rssCheck = row(list(activity, R.id.list), 1).findViewById(R.id.rssCheck);
        rssCheck.performClick();
        // Headlines are fetched off the main thread, so the test polls until both are stored
        // rather than asserting straight away.
        waitFor(() -> Utility.dao.getMansetList(1).size() == 2);
        assertEquals(url("/img/1.jpg"), Utility.dao.getMansetList(1).get(0).getImageUrl());
        assertEquals(1, intColumn("select manset_active from newspaperlist where id = 1"));
        assertEquals(1, intColumn("select count(*) from activeRssList where newspaperID = 1"));
        assertEquals(1, ProjectConstants.listActiveMansetTag.size());
        assertEquals(1, ProjectConstants.listActiveMansetTag.get(0).getNewspaperID());

        // The second click unticks the box. Every effect is asserted immediately, so removing the
        // headlines, the flag, the activeRssList row and the ProjectConstants entry must all
        // finish within the click.
        rssCheck = row(list(activity, R.id.list), 1).findViewById(R.id.rssCheck);
        rssCheck.performClick();
        assertEquals(0, Utility.dao.getMansetList(1).size());
        assertEquals(0, intColumn("select manset_active from newspaperlist where id = 1"));
        assertEquals(0, intColumn("select count(*) from activeRssList"));
        assertEquals(0, ProjectConstants.listActiveMansetTag.size());
    }
}
