/*
 * Holds one headline as a plain data object; MainActivity opens its link in the page of its
 * newspaper, or shares the link as text.
 */
package com.tornelio.allausnews.model;

/**
 * One headline of a newspaper: its title, article link and image link. A row of mansetList.
 */
public class Manset {
    private int id;
    /**
     * With url, onMansetClick opens this newspaper's page at the headline's article.
     */
    private int newspaperID;
    private String title;
    private String url;
    private String imageUrl;
    /**
     * An int flag, the same field as on MansetTag.
     */
    private int isTitleActive;

    public void setId(int id) {
        this.id = id;
    }

    public int getNewspaperID() {
        return newspaperID;
    }

    public void setNewspaperID(int newspaperID) {
        this.newspaperID = newspaperID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsTitleActive() {
        return isTitleActive;
    }

    public void setIsTitleActive(int isTitleActive) {
        this.isTitleActive = isTitleActive;
    }
}
