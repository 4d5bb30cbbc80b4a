/*
 * Holds one newspaper's headline reading rules as plain text fields, with no checking done here.
 */
package com.tornelio.allausnews.model;

/**
 * How the headlines of one newspaper are read from its page: CSS selectors and attribute names for jsoup, and the parts that turn found links into full ones. A row of mansetTagList.
 */
public class MansetTag {
    private int id;
    /**
     * Ties the rules to the Newspaper with this id.
     */
    private int newspaperID;
    /**
     * The page read for headlines; other code points it at a different page by rewriting this row.
     */
    private String sourceUrl;
    /**
     * Selectors and attribute names are stored as given; an empty or wrong selector is not caught
     * in this class.
     */
    private String containerElement;
    private String imageUrlElement;
    private String imageUrlAttribute;
    private String newsUrlElement;
    private String newsUrlAttribute;
    private String title;
    private String titleElement;
    /**
     * An int flag, copied as-is like the same field on Manset.
     */
    private int isTitleActive;
    private String firstAnnex;
    private String lastAnnex;
    private String transformHost;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNewspaperID() {
        return newspaperID;
    }

    public void setNewspaperID(int newspaperID) {
        this.newspaperID = newspaperID;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getContainerElement() {
        return containerElement;
    }

    public void setContainerElement(String containerElement) {
        this.containerElement = containerElement;
    }

    public String getImageUrlElement() {
        return imageUrlElement;
    }

    public void setImageUrlElement(String imageUrlElement) {
        this.imageUrlElement = imageUrlElement;
    }

    public String getImageUrlAttribute() {
        return imageUrlAttribute;
    }

    public void setImageUrlAttribute(String imageUrlAttribute) {
        this.imageUrlAttribute = imageUrlAttribute;
    }

    public String getNewsUrlElement() {
        return newsUrlElement;
    }

    public void setNewsUrlElement(String newsUrlElement) {
        this.newsUrlElement = newsUrlElement;
    }

    public String getNewsUrlAttribute() {
        return newsUrlAttribute;
    }

    public void setNewsUrlAttribute(String newsUrlAttribute) {
        this.newsUrlAttribute = newsUrlAttribute;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleElement() {
        return titleElement;
    }

    public void setTitleElement(String titleElement) {
        this.titleElement = titleElement;
    }

    public int getIsTitleActive() {
        return isTitleActive;
    }

    public void setIsTitleActive(int isTitleActive) {
        this.isTitleActive = isTitleActive;
    }

    public String getFirstAnnex() {
        return firstAnnex;
    }

    public void setFirstAnnex(String firstAnnex) {
        this.firstAnnex = firstAnnex;
    }

    public String getLastAnnex() {
        return lastAnnex;
    }

    public void setLastAnnex(String lastAnnex) {
        this.lastAnnex = lastAnnex;
    }

    public String getTransformHost() {
        return transformHost;
    }

    public void setTransformHost(String transformHost) {
        this.transformHost = transformHost;
    }
}
