/*
 * Holds one saved article as a plain data object; MainActivity uses its newspaper id and link to
 * reopen the page, and its id to delete the row.
 */
package com.tornelio.allausnews.model;

/**
 * An article the user saved from a newspaper page. A row of favoritenews.
 */
public class FavoriteNews {
    /**
     * Row key; onFavoriteNewsDelete receives it to remove this article.
     */
    private int id;
    /**
     * Together with url, chooses which newspaper page opens and at which article.
     */
    private int newspaperID;
    private String newspaperName;
    private String header;
    private String url;
    /**
     * The picture is held as raw bytes, as stored in the row.
     */
    private byte[] image;
    /**
     * The date is kept as text, with no parsing here.
     */
    private String date;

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

    public String getNewspaperName() {
        return newspaperName;
    }

    public void setNewspaperName(String newspaperName) {
        this.newspaperName = newspaperName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
