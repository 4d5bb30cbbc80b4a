/*
 * Holds one stored front page image of a newspaper, in full and small form, as a plain data
 * object.
 */
package com.tornelio.allausnews.model;

/**
 * A stored front page image of a newspaper. A row of frontpageimages.
 */
public class FrontPageImage {
    /**
     * Has a setter but no getter.
     */
    private int id;
    private int newspaperID;
    /**
     * Hour and day are plain ints; no range is checked here.
     */
    private int hour;
    private int day;
    private String imageUrl;
    private byte[] image;
    /**
     * A second, separate byte array for the small form of the image.
     */
    private byte[] smallImage;

    public void setId(int id) {
        this.id = id;
    }

    public int getNewspaperID() {
        return newspaperID;
    }

    public void setNewspaperID(int newspaperID) {
        this.newspaperID = newspaperID;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public byte[] getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(byte[] smallImage) {
        this.smallImage = smallImage;
    }
}
