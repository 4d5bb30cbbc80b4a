/*
 * Downloads one page on a background thread, selects elements with a CSS selector, and checks one
 * attribute of each against the keywords of the caller's newspapers. A matching newspaper gets
 * that attribute as its small image link, and the same value with "-thumb" removed as its large
 * one. It is saved through Utility.dao at once. When the task ends, the newspaper list is reloaded
 * from the database on the UI thread.
 */
package com.tornelio.allausnews.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.tornelio.allausnews.model.Newspaper;
import com.tornelio.allausnews.utility.Utility;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class ClientHtml {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so matches are written onto the
     * caller's own Newspaper objects from the background thread.
     */
    private ArrayList<Newspaper> list = new ArrayList<Newspaper>();

    public ClientHtml(Context context, ArrayList<Newspaper> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns at once. The task receives items[0], items[1] and items[2] as the page URL, the CSS
     * selector and the attribute name, in that order.
     */
    public void getData(String sourceUrl, String images, String attr) {
        try {
            FetchElements fetchElements = new FetchElements();
            String[] items = new String[]{sourceUrl, images, attr};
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
    private class FetchElements extends AsyncTask<String, Void, Void> {
        private Bitmap result = null;

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The shared lists are reloaded on the UI thread, which binds the lists that show them,
            // once every update is stored.
            new Utility(context).getNewspaperListFromDB();
        }

        @Override
        protected Void doInBackground(String... items) {
            try {
                Log.d("tuygunDurun", "Url Toplama ba\u015flad\u0131");

                Utility utility = new Utility(context);
                Document doc = Jsoup.connect(items[0]).get();
                Elements images = doc.select(items[1]);
                // Each element updates at most one newspaper: the first in list order whose
                // keyword it contains. A later element can overwrite an earlier match. For
                // attribute "img/abc-thumb.jpg" and keyword "abc", the large link is "img/abc.jpg"
                // and the small one is "img/abc-thumb.jpg".
                for (int k = 0; k < images.size(); k++) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getKeyword() != null) {
                            if (images.get(k).attr(items[2]).contains(list.get(i).getKeyword())) {
                                list.get(i).setMansetUrl(images.get(k).attr(items[2]).replace("-thumb",""));
                                list.get(i).setMiniMansetUrl(images.get(k).attr(items[2]));
                                Utility.dao.updateNewspaper(list.get(i));
                                Log.d("tuygunDurun", images.get(k).attr(items[2]));
                                break;
                            }
                        }
                    }
                }

                Log.d("tuygunDurun", "Url Toplama bitti");
            } catch (Exception e) {
                // A failed fetch or a bad selector ends the loop, but updates already saved stay.
                // onPostExecute still runs because the method returns normally.
                e.printStackTrace();
            }
            return null;
        }
    }
}
