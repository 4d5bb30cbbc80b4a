/*
 * Moves data between the database access object and the static lists in ProjectConstants. The load
 * methods read cursors column by column into Newspaper and MansetTag objects, clearing and
 * refilling the shared lists, and the filter methods then scan ProjectConstants.listNewspaper in
 * memory. The update methods write through the DAO and then reload, so the lists match the
 * database afterwards. getActiveMansetTags reads both listNewspaper and listMansetTag, so both
 * must be loaded before it runs. Network work goes to HtmlParser for front-page images and to
 * ClientManset or ClientTekManset for headline news.
 */
package com.tornelio.allausnews.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tornelio.allausnews.adapters.NewspaperListRecyclerViewAdapter;
import com.tornelio.allausnews.dao.DBOpenHelper;
import com.tornelio.allausnews.dao.NewspaperDAO;
import com.tornelio.allausnews.model.FrontPageImage;
import com.tornelio.allausnews.model.MansetTag;
import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.web.ClientManset;
import com.tornelio.allausnews.web.ClientTekManset;
import com.tornelio.allausnews.web.HtmlParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utility {

    /**
     * Static, so each new Utility replaces the DAO used by every instance. A Utility must have
     * been constructed before any method here reaches the database.
     */
    public static NewspaperDAO dao;
    DBOpenHelper dbOpenHelper;
    Context mContext;
    public static String tempUrl = "";
    public NewspaperListRecyclerViewAdapter favoriteNewsAdapter = null;

    public Utility(Context mContext) {
        this.mContext = mContext;
        dbOpenHelper = new DBOpenHelper(this.mContext);
        dao = new NewspaperDAO(this.mContext, dbOpenHelper);
    }

    /**
     * Clears both shared tag lists, then adds the same MansetTag objects to the shared list and to
     * a new local list. The active list is left empty here, so call getActiveMansetTags
     * afterwards. On any exception it returns null, and the shared list may be only partly filled.
     */
    public ArrayList<MansetTag> getMansetTagsFromDB() {
        ArrayList<MansetTag> listMansetTag = new ArrayList<>();
        ProjectConstants.listMansetTag.clear();
        ProjectConstants.listActiveMansetTag.clear();
        try {
            Cursor allListMansetTags = dao.allListMansetTags();
            // On an empty cursor, moveToFirst leaves it after the last row, so the loop never runs
            // and an empty list is returned.
            allListMansetTags.moveToFirst();

            while (!allListMansetTags.isAfterLast()) {
                MansetTag entMansetTag = new MansetTag();
                // Columns are read by position, 0 to 13, so the query's column order must match
                // these indices.
                entMansetTag.setId(allListMansetTags.getInt(0));
                entMansetTag.setNewspaperID(allListMansetTags.getInt(1));
                entMansetTag.setSourceUrl(allListMansetTags.getString(2));
                entMansetTag.setContainerElement(allListMansetTags.getString(3));
                entMansetTag.setImageUrlElement(allListMansetTags.getString(4));
                entMansetTag.setImageUrlAttribute(allListMansetTags.getString(5));
                entMansetTag.setNewsUrlElement(allListMansetTags.getString(6));
                entMansetTag.setNewsUrlAttribute(allListMansetTags.getString(7));
                entMansetTag.setTitle(allListMansetTags.getString(8));
                entMansetTag.setTitleElement(allListMansetTags.getString(9));
                entMansetTag.setIsTitleActive(allListMansetTags.getInt(10));
                entMansetTag.setFirstAnnex(allListMansetTags.getString(11));
                entMansetTag.setLastAnnex(allListMansetTags.getString(12));
                entMansetTag.setTransformHost(allListMansetTags.getString(13));

                listMansetTag.add(entMansetTag);
                ProjectConstants.listMansetTag.add(entMansetTag);
                allListMansetTags.moveToNext();
            }

            allListMansetTags.close();
            return listMansetTag;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isInternetAvailable(Context mContext) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) return false;
        if (activeNetworkInfo.isConnected()) return true;
        return false;
    }

    /**
     * Reloads every newspaper into the three shared newspaper lists and into a new local list that
     * holds the same objects. Column 8 is never read. Returns null on any exception, and the
     * shared lists may then be partly filled.
     */
    public ArrayList<Newspaper> getNewspaperListFromDB() {

        ProjectConstants.listNewspaper.clear();
        ProjectConstants.listActiveFrontPageList.clear();
        ProjectConstants.listAllFrontPageList.clear();
        ArrayList<Newspaper> list = new ArrayList<Newspaper>();
        try {

            Cursor allListNewspaper = dao.tumListeGetir();
            allListNewspaper.moveToFirst();

            while (!allListNewspaper.isAfterLast()) {
                Newspaper entNewspaper = new Newspaper();
                entNewspaper.setId(allListNewspaper.getInt(0));
                entNewspaper.setName(allListNewspaper.getString(1));
                entNewspaper.setUrl(allListNewspaper.getString(2));
                entNewspaper.setCategory(allListNewspaper.getString(3));
                entNewspaper.setIsActive(allListNewspaper.getInt(4));
                entNewspaper.setIsFavorite(allListNewspaper.getInt(5));
                entNewspaper.setWriters_url(allListNewspaper.getString(6));
                entNewspaper.setClicked(allListNewspaper.getInt(7));
                entNewspaper.setIsMansetActive(allListNewspaper.getInt(9));
                entNewspaper.setMansetUrl(allListNewspaper.getString(10));
                entNewspaper.setKeyword(allListNewspaper.getString(11));
                entNewspaper.setIconImage(allListNewspaper.getString(12));
                entNewspaper.setMiniMansetUrl(allListNewspaper.getString(13));
                entNewspaper.setIsFrontPageActive(allListNewspaper.getInt(14));
                entNewspaper.setHasMansetSource(allListNewspaper.getInt(15));

                ProjectConstants.listNewspaper.add(entNewspaper);
                // A row with front page 1 and a keyword goes into all three shared lists. Front
                // page 0 with a keyword goes into listNewspaper and listAllFrontPageList. A null
                // keyword goes only into listNewspaper.
                if (entNewspaper.getIsFrontPageActive() == 1 && entNewspaper.getKeyword() != null) {
                    ProjectConstants.listActiveFrontPageList.add(entNewspaper);
                }
                if (entNewspaper.getKeyword() != null) {
                    ProjectConstants.listAllFrontPageList.add(entNewspaper);
                }
                list.add(entNewspaper);

                allListNewspaper.moveToNext();
            }

            allListNewspaper.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Writes the row, then reloads every list. After the reload the lists hold new objects, not
     * the one passed in.
     */
    public void updateNewspaper(Newspaper entNewspaper) {
        dao.updateNewspaper(entNewspaper);
        getNewspaperListFromDB();
        return;
    }

    /**
     * Reloads the tags and then rebuilds the active subset. The subset is matched against
     * listNewspaper as it is currently loaded; this method does not refresh that list.
     */
    public void updateMansetTag(MansetTag mansetTag) {
        dao.updateMansetTag(mansetTag);
        getMansetTagsFromDB();
        getActiveMansetTags();
        return;
    }

    /**
     * Goes through listNewspaper in order. For each newspaper whose manset flag is 1, it adds the
     * first tag with a matching newspaper id and stops there. Example: newspapers 3 (active) and 5
     * (inactive) with tags for 3, 3 and 5 give only the first tag for 3. An active newspaper with
     * no tag adds nothing.
     */
    public void getActiveMansetTags() {
        int i = 0, j = 0;
        ProjectConstants.listActiveMansetTag.clear();
        for (i = 0; i < ProjectConstants.listNewspaper.size(); i++) {
            if (ProjectConstants.listNewspaper.get(i).getIsMansetActive() == 1) {
                for (j = 0; j < ProjectConstants.listMansetTag.size(); j++) {
                    if (ProjectConstants.listMansetTag.get(j).getNewspaperID() == ProjectConstants.listNewspaper.get(i).getId()) {
                        ProjectConstants.listActiveMansetTag.add(ProjectConstants.listMansetTag.get(j));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns a new list of the same shared objects whose favorite flag is 1.
     */
    public ArrayList<Newspaper> getFavoriteNewspapers() {
        ArrayList<Newspaper> list = new ArrayList<Newspaper>();

        for (int i = 0; i < ProjectConstants.listNewspaper.size(); i++) {
            if (ProjectConstants.listNewspaper.get(i).getIsFavorite() == 1) {
                list.add(ProjectConstants.listNewspaper.get(i));
            }
        }

        return list;
    }

    /**
     * Keeps newspapers whose manset URL is neither null nor empty.
     */
    public ArrayList<Newspaper> getFrontPageUrlList() {
        ArrayList<Newspaper> list = new ArrayList<Newspaper>();

        for (int i = 0; i < ProjectConstants.listNewspaper.size(); i++) {
            if (ProjectConstants.listNewspaper.get(i).getMansetUrl() != null && !ProjectConstants.listNewspaper.get(i).getMansetUrl().isEmpty()) {
                list.add(ProjectConstants.listNewspaper.get(i));
            }
        }

        return list;
    }

    public ArrayList<Newspaper> getHeadLineList() {
        ArrayList<Newspaper> list = new ArrayList<Newspaper>();

        for (int i = 0; i < ProjectConstants.listNewspaper.size(); i++) {
            if (ProjectConstants.listNewspaper.get(i).getKeyword() != null) {
                list.add(ProjectConstants.listNewspaper.get(i));
            }
        }

        return list;
    }

    /**
     * Linear search that returns the first newspaper with this id, or null if none is loaded.
     */
    public Newspaper getNewsPaperFromList(int id) {

        for (int i = 0; i < ProjectConstants.listNewspaper.size(); i++) {
            if (ProjectConstants.listNewspaper.get(i).getId() == id) {
                return ProjectConstants.listNewspaper.get(i);
            }
        }

        return null;
    }

    /**
     * Only writes through the DAO. Call getMansetTagsFromDB afterwards so the shared lists include
     * the new rows.
     */
    public void addMansetTags(ArrayList<MansetTag> mansetList) {
        dao.addMansetTags(mansetList);
        return;
    }

    public void addNewsPapers(ArrayList<Newspaper> list) {
        dao.addNewsPapers(list);
        return;
    }

    /**
     * Delegates to the DAO for this newspaper. The shared lists are not reloaded.
     */
    public void removeMansetNews(Newspaper entNewsPaper) {
        dao.removeMansets(entNewsPaper);
        return;
    }

    /**
     * Picks headline newspapers (non-null keyword) whose stored manset URL is missing, is not from
     * today, or has a small number after today's date, and passes them to prepareImageUrls.
     */
    public void prepareFrontPages() {
        Log.d("tuygunDurun", "PrepareFrontPages başladı");
        int i = 0;
        ArrayList<Newspaper> headLineList = getHeadLineList();
        getFrontPageList();
        ArrayList<Newspaper> listNewspaper = new ArrayList<>();
        String todayString = "", date = "", _month = "", _day = "";
        // The date is taken in Istanbul time, not in the device's time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul"));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        date = year + "";
        // Calendar.MONTH counts from zero, so index 2 becomes 3.
        month = month + 1;
        _month = month + "";
        _day = day + "";
        // Day 5 with month index 2 builds <year>_3_5 with no zero padding, so a URL holding
        // <year>_03_05 counts as not from today.
        todayString = date + "_" + _month + "_" + _day;

        for (i = 0; i < headLineList.size(); i++) {
            if (headLineList.get(i).getMansetUrl() == null) {
                listNewspaper.add(headLineList.get(i));
            } else if (headLineList.get(i).getMansetUrl().contains(todayString) == false) {
                listNewspaper.add(headLineList.get(i));
            } else if (headLineList.get(i).getMansetUrl().contains(todayString) == true) {
                try {
                    // Skips the one character after the date and reads up to the next underscore.
                    // A URL with <today>_9_x gives 9, so the newspaper is left out. <today>_4_x
                    // gives 4, so it is picked.
                    String temp = headLineList.get(i).getMansetUrl().substring(headLineList.get(i).getMansetUrl().indexOf(todayString) + todayString.length() + 1);
                    String immediateDay = temp.substring(0, temp.indexOf("_"));
                    // A value that is not a number, or no "_" after it, is swallowed and the
                    // newspaper is left out.
                    if (Integer.parseInt(immediateDay) < 7)
                        listNewspaper.add(headLineList.get(i));
                } catch (Exception x) {
                }
            }
        }

        // The parser runs only when at least one newspaper was picked.
        if (listNewspaper.size() > 0) {
            prepareImageUrls(listNewspaper);
        }
    }

    private void prepareImageUrls(ArrayList<Newspaper> listNewspaper) {
        Log.d("tuygunDurun", "Download işlemini zorladı");
        HtmlParser htmlParser = new HtmlParser();
        // Uses this instance's context and the page, element and attribute names from
        // ProjectConstants.
        htmlParser.getImageUrl(mContext, listNewspaper, ProjectConstants.FRONTPAGE_IMAGES_URL, ProjectConstants.FRONTPAGE_ELEMENT_NAME, ProjectConstants.FRONTPAGE_ELEMENT_ATTRIBUTE_NAME);
    }

    /**
     * Steps back dayBefore days in the device's time zone, so the month rolls over. dayBefore 1 on
     * the 1st of a month returns the previous month's last day, such as 31.
     */
    public String getDayOfMonth(int dayBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1 * dayBefore);
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getHourOfDay() {
        // 24-hour clock, 0 to 23.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public int getMinuteOfHour() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public void deleteAllFrontPageImages() {
        dao.deleteAllFrontPageImages();
    }

    public void saveFrontPageImages(ArrayList<FrontPageImage> listFrontPageImage) {
        dao.saveFrontPageImages(listFrontPageImage);
        return;
    }

    public ArrayList<FrontPageImage> getFrontPageList() {
        return dao.getFrontPageList();
    }

    public void deletePremium() {
        dao.deletePremium();
    }

    /**
     * Gets current date in the format: YYYY-MM-DD HH:MM:SS
     *
     * @return current date and time
     */
    public static String getDateTime() {
        // Uses the device's time zone and a 24-hour clock.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Rebuilds the active list first, but then searches every loaded tag. It returns the first tag
     * for this newspaper whether or not the newspaper is active, and null when none matches.
     */
    public MansetTag getMansetTag(int newsPaperID) {
        getActiveMansetTags();
        for (int i = 0; i < ProjectConstants.listMansetTag.size(); i++) {
            if (ProjectConstants.listMansetTag.get(i).getNewspaperID() == newsPaperID) {
                return ProjectConstants.listMansetTag.get(i);
            }
        }
        return null;
    }

    /**
     * Newspapers whose manset flag is 1, the same test getActiveMansetTags uses.
     */
    public List<Newspaper> getMansetControlList() {
        ArrayList<Newspaper> list = new ArrayList<Newspaper>();
        for (int i = 0; i < ProjectConstants.listNewspaper.size(); i++) {
            if (ProjectConstants.listNewspaper.get(i).getIsMansetActive() == 1) {
                list.add(ProjectConstants.listNewspaper.get(i));
            }
        }
        return list;
    }

    public void importTekMansetNews(MansetTag mansetTagToImport) {
        // Builds a client for this single tag and calls its getData.
        ClientTekManset clientTekManset = new ClientTekManset(mContext, mansetTagToImport);
        clientTekManset.getData();
    }

    /**
     * Rebuilds the active tags, then creates one ClientManset per tag and calls getData on each in
     * list order. With no active tags, nothing is fetched.
     */
    public void importAllMansetNews() {
        getActiveMansetTags();
        for (int i = 0; i < ProjectConstants.listActiveMansetTag.size(); i++) {
            ClientManset clientManset = new ClientManset(this.mContext, ProjectConstants.listActiveMansetTag.get(i));
            clientManset.getData();
        }

    }
}
