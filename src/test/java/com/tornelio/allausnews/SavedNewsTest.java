/*
 * Robolectric test of the saved-news tab (tab 4). Two articles are inserted straight through the
 * DAO, and the test checks that both are listed in insertion order. It then opens the first
 * article's URL in the page, comes back, and deletes that article from the list and from the
 * database.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Test;

public class SavedNewsTest extends AppTestBase {

    @Test
    public void savedArticlesAreListedOpenedAndDeleted() {
        MainActivity activity = startMain();
        for (String path : new String[]{"/first", "/second"}) {
            FavoriteNews news = new FavoriteNews();
            news.setNewspaperID(2);
            news.setNewspaperName("Bild");
            news.setHeader("Header " + path);
            news.setUrl(url(path));
            Utility.dao.addFavoriteNews(news);
        }
        selectTab(4);
        RecyclerView list = list(activity, R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Bild", ((TextView) first.findViewById(R.id.newspaperName)).getText().toString());
        assertEquals("Header /first", ((TextView) first.findViewById(R.id.newsHeader)).getText().toString());
        // Only the first ten characters are compared, so the saved date has to match the current
        // date but not the time.
        assertEquals(Utility.getDateTime().substring(0, 10), ((TextView) first.findViewById(R.id.favoriteNewsDate)).getText().toString().substring(0, 10));

        first.findViewById(R.id.favoriteNewsLayout).performClick();
        idle();
        assertEquals(url("/first"), NewspaperPageTest.web(activity).getLastLoadedUrl());
        activity.onBackPressed();
        idle();

        // The list fragment is rebuilt after going back, so the old RecyclerView reference is
        // replaced before deleting.
        list = list(activity, R.id.list);
        row(list, 0).findViewById(R.id.deleteFavoriteNews).performClick();
        // One delete click shrinks the adapter and the stored list together, and leaves the second
        // article in place.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, Utility.dao.allListFavoriteNews().size());
        assertEquals(url("/second"), Utility.dao.allListFavoriteNews().get(0).getUrl());
    }
}
