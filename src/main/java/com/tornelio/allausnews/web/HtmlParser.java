/*
 * Starts a background ClientHtml scrape and returns an empty string at once; matched image links
 * land on the newspapers themselves.
 */
package com.tornelio.allausnews.web;

import android.content.Context;

import com.tornelio.allausnews.model.Newspaper;

import java.util.ArrayList;

public class HtmlParser {

    public String getImageUrl(Context context, ArrayList<Newspaper> list, String sourceUrl, String images, String attr) {
        new ClientHtml(context,list).getData(sourceUrl, images, attr);
        return "";
    }

}
