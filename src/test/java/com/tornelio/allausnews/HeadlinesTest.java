/*
 * Covers the headlines tab and headline parsing. The tab shows headlines stored per newspaper,
 * switches between sources and fetches fresh ones, and lets a headline be shared or opened.
 * Parsing turns a newspaper's page into headline rows with their links and image URLs resolved.
 * startWithTwoSources serves pages for newspapers 1 and 2, turns on their headlines, reloads the
 * list and active tags, and stores one old headline for 1 and two for 2. Tests then check the
 * recycler views and read the mansetList rows back through the DAO.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.fragments.MansetFragment;
import com.tornelio.allausnews.fragments.NewspaperContentFragment;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Test;

import java.util.ArrayList;

public class HeadlinesTest extends AppTestBase {

    /** A lead story as Bild's tag reads it. */
    static String story(String link, String title) {
        // Each call yields one block holding a link, an image and a title span, so joined calls
        // give several entries in order.
        return "<div data-skinning='0001-aaa-aufmacherblock'><ul><li><div><a href='" + link + "'><img src='/img.jpg'><span>" + title + "</span></a></div></li></ul></div>";
    }

    /**
     * Stores through addMansets with a null newspaper, which appends. Each URL is
     * url("/story/<title>"), and all headlines share url("/img.jpg").
     */
    static void store(int newspaperId, String... titles) {
        ArrayList<Manset> list = new ArrayList<>();
        for (String title : titles) {
            Manset manset = new Manset();
            manset.setNewspaperID(newspaperId);
            manset.setTitle(title);
            manset.setUrl(url("/story/" + title));
            manset.setImageUrl(url("/img.jpg"));
            manset.setIsTitleActive(1);
            list.add(manset);
        }
        Utility.dao.addMansets(list, null);
    }

    /** Turns the headlines of Auto Motor und Sport (1) and Bild (2) on, each with a page here. */
    static MainActivity startWithTwoSources() throws Exception {
        PAGES.put("/img.jpg", image());
        MainActivity activity = startMain();
        serveTag(1, "/auto");
        serveTag(2, "/bild");
        sql("update newspaperlist set manset_active = 1 where id in (1, 2)");
        // Reloads the list and active tags after the SQL update, so the new manset_active flags
        // take effect in the running activity.
        MainActivity.utility.getNewspaperListFromDB();
        MainActivity.utility.getActiveMansetTags();
        store(1, "Car");
        store(2, "Old one", "Old two");
        return activity;
    }

    static String title(RecyclerView news, int position) {
        return ((TextView) row(news, position).findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void headlinesShowTheStoredOnesAndASourceTapFetchesFreshOnes() throws Exception {
        PAGES.put("/bild", (story("/fresh", "Fresh") + story("/fresh2", "Fresh two") + story("/fresh3", "Fresh three")).getBytes());
        MainActivity activity = startWithTwoSources();
        selectTab(2);
        RecyclerView sources = list(activity, R.id.recycler_view_manset_source_list);
        RecyclerView news = list(activity, R.id.recycler_view_manset_news_list);
        assertEquals(2, sources.getAdapter().getItemCount());
        // The first source is selected when the tab opens, so its single stored headline is the
        // one listed.
        assertEquals(1, ProjectConstants.mansetSelectedNewspaper.getId());
        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals("Car", title(news, 0));

        // Tapping the second source first shows its two stored headlines. Once the page fetch
        // finishes, it shows the three fresh ones, with "Fresh" stored first in the table.
        row(sources, 1).performClick();
        assertEquals(2, ProjectConstants.mansetSelectedNewspaper.getId());
        news = list(activity, R.id.recycler_view_manset_news_list);
        assertEquals(2, news.getAdapter().getItemCount());
        waitFor(() -> list(activity, R.id.recycler_view_manset_news_list).getAdapter().getItemCount() == 3);
        news = list(activity, R.id.recycler_view_manset_news_list);
        assertEquals("Fresh", title(news, 0));
        assertEquals(url("/fresh"), Utility.dao.getMansetList(2).get(0).getUrl());
        sources = list(activity, R.id.recycler_view_manset_source_list);
        // The selected source's image gets border width 5 and the others width 1.
        assertEquals(5, ((CircleImageView) row(sources, 1).findViewById(R.id.manset_source_image)).getBorderWidth());
        assertEquals(1, ((CircleImageView) row(sources, 0).findViewById(R.id.manset_source_image)).getBorderWidth());
    }

    @Test
    public void headlinesInColumnsShowTheirCards() throws Exception {
        MainActivity activity = startWithTwoSources();
        // Places MansetFragment.newInstance(2) straight into the fragment container instead of
        // going through the tab; its list must still show the stored headline.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MansetFragment.newInstance(2)).commitNow();
        assertEquals("Car", title(list(activity, R.id.recycler_view_manset_news_list), 0));
    }

    @Test
    public void aHeadlineOpensItsPageAndItsShareButtonSharesIt() throws Exception {
        MainActivity activity = startWithTwoSources();
        selectTab(2);
        RecyclerView news = list(activity, R.id.recycler_view_manset_news_list);
        // The share button starts a chooser that wraps an ACTION_SEND intent whose text is the
        // headline URL.
        row(news, 0).findViewById(R.id.imgButtonMansetShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url("/story/Car"), send.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the row itself loads that URL in the web view of a NewspaperContentFragment.
        row(news, 0).performClick();
        idle();
        assertEquals(url("/story/Car"), NewspaperPageTest.web(activity).getLastLoadedUrl());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewspaperContentFragment);
    }

    /**
     * Seven entries cover links written root-relative, dot-relative, plain-relative, as "#" and as
     * absolute URLs. Images come as protocol-relative URLs or as CSS background-image values,
     * quoted or not. One entry sits under a second class and one has no image; the tests expect
     * that one dropped, leaving six rows.
     */
    static byte[] autoPage() {
        return ("<div class='v-A_-halfcol'><a href='/a/1'><img src='/i/1.jpg' alt='Root relative'></a></div>"
            + "<div class='v-A_-halfcol'><a href='./a/2'><img src='//cdn.example/2.jpg' alt='Dot relative'></a></div>"
            + "<div class='v-A_-halfcol'><a href='a/3'><img src=\"background-image: url('" + url("/i/3.jpg") + "')\" alt='Plain relative'></a></div>"
            + "<div class='v-A_-topteaser__article'><a href='#'><img src='background-image:url(" + url("/i/4.jpg") + ")' alt='Hash'></a></div>"
            + "<div class='v-A_-halfcol'><a href='http://elsewhere.example/5'><img src='http://elsewhere.example/5.jpg' alt='Absolute'></a></div>"
            + "<div class='v-A_-halfcol'><a href='/a/6'>No image</a></div>"
            + "<div class='v-A_-halfcol'><a href='/a/7'><img src=\"background-image: url('/i/7.jpg')\" alt='Relative style'></a></div>").getBytes();
    }

    static ArrayList<String> links(int newspaperId) {
        ArrayList<String> links = new ArrayList<>();
        // Flattens each row to "<url> <imageUrl>" so a whole list can be compared in one
        // assertion.
        for (Manset manset : Utility.dao.getMansetList(newspaperId)) links.add(manset.getUrl() + " " + manset.getImageUrl());
        return links;
    }

    @Test
    public void importAtStartResolvesLinksAgainstTheFirstAnnexAndDropsEntriesWithoutImage() throws Exception {
        PAGES.put("/auto/", autoPage());
        startMain();
        // The tag and the flag are set between two starts, so only the second start runs the
        // import.
        serveTag(1, "/auto/");
        sql("update newspaperlist set manset_active = 1 where id = 1");
        startMain();
        waitFor(() -> Utility.dao.getMansetList(1).size() > 0);
        String root = url("");
        // "/a/1", "./a/2" and "a/3" all resolve to root plus "/a/N", not under "/auto/". "#"
        // becomes root plus "/", and "//cdn.example" gains https. Both background-image values are
        // extracted, including the relative "/i/7.jpg", and the entry with no image is missing.
        // The title comes from the image's alt text.
        assertEquals(java.util.Arrays.asList(
                root + "/a/1 " + root + "/i/1.jpg",
                root + "/a/2 https://cdn.example/2.jpg",
                root + "/a/3 " + root + "/i/3.jpg",
                root + "/ " + root + "/i/4.jpg",
                "http://elsewhere.example/5 http://elsewhere.example/5.jpg",
                root + "/a/7 " + root + "/i/7.jpg"), links(1));
        assertEquals("Root relative", Utility.dao.getMansetList(1).get(0).getTitle());
    }

    @Test
    public void aSingleFetchResolvesLinksAgainstTheFirstAnnex() throws Exception {
        PAGES.put("/auto/", autoPage());
        MainActivity activity = startMain();
        serveTag(1, "/auto/");
        ((View) row(list(activity, R.id.list), 1).findViewById(R.id.rssCheck)).performClick();
        waitFor(() -> Utility.dao.getMansetList(1).size() > 0);
        String root = url("");
        assertEquals(root + "/a/1 " + root + "/i/1.jpg", links(1).get(0));
        assertEquals(root + "/a/2 https://cdn.example/2.jpg", links(1).get(1));
        // Index 3 is the "#" entry and index 5 the relative style image, in the same order as the
        // import at start.
        assertEquals(root + "/ " + root + "/i/4.jpg", links(1).get(3));
        assertEquals(root + "/a/7 " + root + "/i/7.jpg", links(1).get(5));
        assertEquals(6, links(1).size());
    }

    @Test
    public void aPageWithoutMatchingEntriesLeavesTheShownHeadlines() throws Exception {
        PAGES.put("/bild", "<p>nothing here</p>".getBytes());
        MainActivity activity = startWithTwoSources();
        selectTab(2);
        row(list(activity, R.id.recycler_view_manset_source_list), 1).performClick();
        // A page with no matching blocks leaves newspaper 2 with no stored rows, yet the list
        // still shows the two headlines it had before.
        waitFor(() -> Utility.dao.getMansetList(2).isEmpty() && quiet());
        idle();
        RecyclerView news = list(activity, R.id.recycler_view_manset_news_list);
        assertEquals(2, news.getAdapter().getItemCount());
        assertEquals("Old one", title(news, 0));
    }
}
