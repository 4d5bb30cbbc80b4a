/*
 * Holds one newspaper as a plain data object, mostly text fields and int flags mirrored from its
 * row. MainActivity writes the whole object back through utility after a flag changes in a list,
 * and uses id as the key for the favourite and RSS check tables.
 */
package com.tornelio.allausnews.model;

import android.graphics.Bitmap;

/**
 * A news source: its site, category, the user's flags (favourite, headlines, front page) and its
 * front page links. A row of newspaperlist; the front page bitmap is only cached in memory.
 */
public class Newspaper {
    // The categories, stored as the category text of a row.
    public static final String TIP_GAZETE_SIYASI = "gazete";
    /**
     * Category values are compared as text, so a row's category must match one of these strings
     * exactly.
     */
    public static final String TIP_HABER_PORTAL = "haber_portal";
    public static final String TIP_SPOR = "spor";
    public static final String TIP_TEKNOLOJI = "teknoloji";
    public static final String TIP_FINANCE = "finans";
    public static final String TIP_EGLENCE = "eglence";

    /**
     * The key used for the favourite and RSS check tables and passed to the content and
     * full-screen front page fragments.
     */
    private int id;
    private String name;
    private String url;
    private String category;
    private int isActive;
    /**
     * MainActivity treats only 1 as favourite; 0 or any other value removes the newspaper from the
     * favourite table.
     */
    private int isFavorite;
    private String writers_url;
    private int clicked;
    /**
     * Only 1 keeps the newspaper on the RSS check list, as decided in onRssSelected.
     */
    private int isMansetActive;
    private String mansetUrl;
    private String keyword;
    private String iconImage;
    private String miniMansetUrl;
    /**
     * Written back through onFrontPageActiveListSelected, which updates only the row.
     */
    private int isFrontPageActive;
    private int hasMansetSource;
    /**
     * Not a stored column; null until something sets it.
     */
    private Bitmap frontPageImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getWriters_url() {
        return writers_url;
    }

    public void setWriters_url(String writers_url) {
        this.writers_url = writers_url;
    }

    public int getClicked() {
        return clicked;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public int getIsMansetActive() {
        return isMansetActive;
    }

    public void setIsMansetActive(int isMansetActive) {
        this.isMansetActive = isMansetActive;
    }

    public String getMansetUrl() {
        return mansetUrl;
    }

    public void setMansetUrl(String mansetUrl) {
        this.mansetUrl = mansetUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getMiniMansetUrl() {
        return miniMansetUrl;
    }

    public void setMiniMansetUrl(String miniMansetUrl) {
        this.miniMansetUrl = miniMansetUrl;
    }

    public int getIsFrontPageActive() {
        return isFrontPageActive;
    }

    public void setIsFrontPageActive(int isFrontPageActive) {
        this.isFrontPageActive = isFrontPageActive;
    }

    public int getHasMansetSource() {
        return hasMansetSource;
    }

    public void setHasMansetSource(int hasMansetSource) {
        this.hasMansetSource = hasMansetSource;
    }

    public Bitmap getFrontPageImage() {
        return frontPageImage;
    }

    public void setFrontPageImage(Bitmap frontPageImage) {
        this.frontPageImage = frontPageImage;
    }
}
