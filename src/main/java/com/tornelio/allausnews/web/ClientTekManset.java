/*
 * Scrapes one site's headline items from a MansetTag the same way ClientManset does. A background
 * task fetches the page, builds a Manset per container with its title and resolved links, and
 * stores the kept ones through Utility.dao.addMansets. Here only the image link has to be
 * non-empty for an item to be kept. Back on the UI thread it reads the stored items for the tag's
 * newspaper from the database. If the shared ProjectConstants adapter and recycler view both
 * exist, it installs a new adapter that shows them.
 */
package com.tornelio.allausnews.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.tornelio.allausnews.adapters.MansetNewsRecyclerViewAdapter;
import com.tornelio.allausnews.model.Manset;
import com.tornelio.allausnews.model.MansetTag;
import com.tornelio.allausnews.utility.ProjectConstants;
import com.tornelio.allausnews.utility.Utility;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ClientTekManset {
    private Context context;
    private MansetTag mansetTag;
    private Utility utility;
    /**
     * Every task this instance starts shares this list; items are appended to it and never cleared
     * here.
     */
    ArrayList<Manset> list = new ArrayList<Manset>();

    public ClientTekManset(Context context, MansetTag mansetTag) {
        this.context = context;
        this.mansetTag = mansetTag;
        utility = new Utility(context);
    }

    /**
     * Returns at once. From API 11 the task runs on the thread pool; older versions use plain
     * execute.
     */
    public void getData() {
        try {
            FetchElements fetchElements = new FetchElements();
            Void[] items = new Void[0];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                //noinspection unchecked
                fetchElements.executeOnExecutor(fetchElements.THREAD_POOL_EXECUTOR, items);
            else
                //noinspection unchecked
                fetchElements.execute(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class FetchElements extends AsyncTask<Void, Void, Void> {
        private Bitmap result = null;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // If either static reference is null, nothing is shown now. The list is read back from
            // the dao rather than taken from list, so it holds whatever the database has for this
            // newspaper id.
            if (mansetTag!=null&&ProjectConstants.adapterNews != null && ProjectConstants.rvMansetNews != null) {
                ArrayList<Manset> mansetList = Utility.dao.getMansetList(mansetTag.getNewspaperID());
                // An empty result, or a first item with an empty link, leaves the current adapter
                // in place.
                if (mansetList.size()>0&&!mansetList.get(0).getUrl().equals("")){
                    ProjectConstants.adapterNews = new MansetNewsRecyclerViewAdapter(context, mansetList);
                    ProjectConstants.rvMansetNews.setAdapter(ProjectConstants.adapterNews);
                }

            }
        }

        // Resolves a possibly relative link against root; an empty or "#" link yields "" for images and root otherwise
        String makeLink(String root, String url, boolean isImage) {
            if (url.equals("") || url.equals("#")) {
                if (isImage) {
                    url = "";
                } else {
                    url = root;
                }
            } else {
                // "//host/p" gains "https:". A link with "//" that starts with "http" stays
                // unchanged.
                if (url.contains("//")) {
                    if (!url.startsWith("http")) {
                        url = "https:" + url;
                    }
                } else {
                    // url is non-empty here, so taking its first character cannot fail.
                    if (url.substring(0, 1).equals("/")) {
                        if (root.endsWith("/"))
                            root = root.substring(0, root.length() - 1);
                        url = root + url;
                    } else if (url.startsWith("./")) {
                        if (root.endsWith("/"))
                            root = root.substring(0, root.length() - 1);
                        url = root + url.substring(1);
                    } else
                        url = root + url;
                }
            }
            return url;
        }

        @Override
        protected Void doInBackground(Void... items) {
            try {
                Log.d("tuygunDurun", "Url Toplama ba\u015flad\u0131");

                Utility utility = new Utility(context);
                Document doc = Jsoup.connect(mansetTag.getSourceUrl()).get();
                Elements sourceList = doc.select(mansetTag.getContainerElement());

                for (int k = 0; k < sourceList.size(); k++) {
                    Manset manset = new Manset();
                    // An empty title attribute name means the element text is used. Otherwise the
                    // named attribute is read from the first matched element that has it.
                    if (mansetTag.getTitle().equals(""))
                        manset.setTitle(sourceList.get(k).select(mansetTag.getTitleElement()).text());
                    else
                        manset.setTitle(sourceList.get(k).select(mansetTag.getTitleElement()).attr(mansetTag.getTitle()));
                    manset.setNewspaperID(mansetTag.getNewspaperID());

                    String imageUrl;
                    if (!mansetTag.getTransformHost().equals("") && sourceList.get(k).select(mansetTag.getImageUrlElement()).size() > 0) {
                        imageUrl = mansetTag.getTransformHost() +
                                sourceList.get(k).select(mansetTag.getImageUrlElement()).attr(mansetTag.getImageUrlAttribute()) +
                                mansetTag.getLastAnnex();
                    } else {
                        imageUrl = sourceList.get(k).select(mansetTag.getImageUrlElement()).attr(mansetTag.getImageUrlAttribute());
                        // An inline style is left to the checks below, which resolve the link they cut out of it
                        if (!imageUrl.startsWith("background-image"))
                            imageUrl = makeLink(mansetTag.getFirstAnnex(), imageUrl, true);
                    }
                    // Extract the link from inline CSS background-image values
                    if (imageUrl.indexOf("background-image: url('") == 0) {
                        // The offsets 23, 22, 22 and 21 are the prefix lengths, so
                        // "background-image:url(/p.jpg)" yields "/p.jpg". A missing closing mark
                        // makes lastIndexOf return -1 and substring throw, which ends the whole
                        // scrape with nothing stored.
                        int last = imageUrl.lastIndexOf("')");
                        imageUrl = makeLink(mansetTag.getFirstAnnex(),
                                imageUrl.substring(23, last),true);
                    } else if (imageUrl.indexOf("background-image: url(") == 0 && imageUrl.indexOf("background-image: url('") < 0) {
                        int last = imageUrl.lastIndexOf(")");
                        imageUrl = makeLink(mansetTag.getFirstAnnex(),
                                imageUrl.substring(22, last),true);
                    }else if (imageUrl.indexOf("background-image:url('") == 0) {
                        int last = imageUrl.lastIndexOf("')");
                        imageUrl = makeLink(mansetTag.getFirstAnnex(),
                                imageUrl.substring(22, last),true);
                    } else if (imageUrl.indexOf("background-image:url(") == 0 && imageUrl.indexOf("background-image:url('") < 0) {
                        int last = imageUrl.lastIndexOf(")");
                        imageUrl = makeLink(mansetTag.getFirstAnnex(),
                                imageUrl.substring(21, last),true);
                    }
                    manset.setImageUrl(imageUrl);

                    // An empty or "#" news link becomes the first annex itself.
                    String url = makeLink(mansetTag.getFirstAnnex(),
                            sourceList.get(k).select(mansetTag.getNewsUrlElement()).attr(mansetTag.getNewsUrlAttribute()), false);
                    manset.setUrl(url);

                    manset.setIsTitleActive(mansetTag.getIsTitleActive());

                    // If the configured attribute gave no image but the element exists, its src
                    // attribute is tried instead.
                    if (imageUrl.equals("") && sourceList.get(k).select(mansetTag.getImageUrlElement()).size() > 0){
                        imageUrl = makeLink(mansetTag.getFirstAnnex(),sourceList.get(k).select(mansetTag.getImageUrlElement()).attr("src"), true);
                        manset.setImageUrl(imageUrl);
                    }

                    // Only the image link is checked, so an item whose news link fell back to the
                    // root is still kept.
                    if (!imageUrl.equals(""))
                        list.add(manset);

                    Log.d("tuygunDurun", "url : " + manset.getUrl() + "  Image Url : " + manset.getImageUrl());
                }

                Log.d("tuygunDurun", "Url Toplama bitti");
                // Runs once after the loop, so a failure on any container stores none of this
                // page's items.
                Utility.dao.addMansets(list, utility.getNewsPaperFromList(mansetTag.getNewspaperID()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
