/*
 * Checks NewspaperDAO writes by reading the tables back with raw queries through intColumn. Each
 * test gets the DAO from dao() and covers one area: seeding the newspaper list, the single-row
 * premium table, favourite news looked up by URL, and headline rows replaced per newspaper.
 */
package com.tornelio.allausnews;

import static org.junit.Assert.*;

import com.tornelio.allausnews.dao.NewspaperDAO;
import com.tornelio.allausnews.model.FavoriteNews;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.model.Premium;
import com.tornelio.allausnews.utility.NewspaperList;
import com.tornelio.allausnews.utility.Utility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class DaoTest extends AppTestBase {

    /**
     * Utility is constructed only for its side effect, because the static Utility.dao is read
     * right after the constructor runs.
     */
    static NewspaperDAO dao() {
        new Utility(RuntimeEnvironment.getApplication());
        return Utility.dao;
    }

    @Test
    public void seedingTakesTheFlagsFromTheirOwnTablesAndResetsClicks() {
        NewspaperDAO dao = dao();
        dao.insertFavoriteNewspaper(6);
        dao.insertIntoRssCheckList(5);
        ArrayList<Newspaper> list = new NewspaperList().getNewspaperList();
        // Gives one seed entry a nonzero click count and a favourite flag. The asserts below show
        // that addNewsPapers ignores both: id 6 is a favourite because of the favourite table, id
        // 7 is not, and the click sum is 0.
        list.get(7).setClicked(9);
        list.get(7).setIsFavorite(1);
        dao.addNewsPapers(list);
        assertEquals(1, intColumn("select favorite from newspaperlist where id = 6"));
        assertEquals(0, intColumn("select favorite from newspaperlist where id = 7"));
        assertEquals(1, intColumn("select manset_active from newspaperlist where id = 5"));
        assertEquals(0, intColumn("select sum(clicked) from newspaperlist"));
        assertEquals(51, intColumn("select sum(frontpage_active) from newspaperlist"));

        Newspaper unknown = new Newspaper();
        unknown.setId(99);
        // Updating an id with no row in the table changes nothing, so the returned count is 0.
        assertEquals(0, dao.updateNewspaper(unknown));
        dao.removeFavoriteNewspaper(6);
        assertFalse(dao.isNewspaperFavorite(6));
    }

    @Test
    public void premiumKeepsOneRow() {
        NewspaperDAO dao = dao();
        assertNull(dao.getPremium());
        // Inserts with dates 1 and then 2 leave a single row holding date 2, so a later insert
        // replaces the earlier one.
        for (long date : new long[]{1, 2}) {
            Premium premium = new Premium();
            premium.setIsPremium(1);
            premium.setPremiumDate(date);
            dao.insertPremium(premium);
        }
        assertEquals(1, intColumn("select count(*) from isPremium"));
        assertEquals(2, dao.getPremium().getPremiumDate());
    }

    @Test
    public void favouriteNewsLookupByUrl() throws Exception {
        NewspaperDAO dao = dao();
        // When no news has that URL, getFavoriteNews returns an object whose URL is null rather
        // than returning null.
        assertNull(dao.getFavoriteNews("http://nowhere/").getUrl());
        FavoriteNews news = new FavoriteNews();
        news.setHeader("Header");
        news.setUrl("http://saved/");
        dao.addFavoriteNews(news);
        FavoriteNews found = dao.getFavoriteNews("http://saved/");
        assertEquals("Header", found.getHeader());
        assertEquals("http://saved/", found.getUrl());
    }

    @Test
    public void headlinesAreReplacedPerNewspaper() {
        NewspaperDAO dao = dao();
        Newspaper two = new Newspaper();
        two.setId(2);
        // With a null newspaper, addMansets only appends. Rows for ids 1 and 2, then another row
        // for 2, leave two rows under newspaper 2.
        dao.addMansets(mansets(1, 2), null);
        dao.addMansets(mansets(2), null);
        assertEquals("without a newspaper the rows are added", 2, dao.getMansetList(2).size());
        // Passing newspaper 2 replaces only its rows: its three new rows remain and newspaper 1
        // keeps its one row.
        dao.addMansets(mansets(2, 2, 2), two);
        assertEquals(3, dao.getMansetList(2).size());
        assertEquals(1, dao.getMansetList(1).size());
        assertTrue(dao.isMansetInList("http://story/1"));
        // With a null argument, removeMansets empties the whole table.
        dao.removeMansets(null);
        assertEquals(0, intColumn("select count(*) from mansetList"));
    }

    static ArrayList<Manset> mansets(Integer... newspaperIds) {
        ArrayList<Manset> list = new ArrayList<>();
        for (int id : Arrays.asList(newspaperIds)) {
            Manset manset = new Manset();
            manset.setNewspaperID(id);
            manset.setUrl("http://story/" + id);
            list.add(manset);
        }
        return list;
    }
}
