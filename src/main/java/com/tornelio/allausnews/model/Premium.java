/*
 * Holds the premium row as a plain data object; MainActivity reads it once at start to set the
 * premium flag.
 */
package com.tornelio.allausnews.model;

/**
 * The stored premium state: a row of isPremium, written when a rewarded video is watched.
 */
public class Premium {
    private int id;
    /**
     * Only a value of exactly 1 makes MainActivity treat the app as premium; 0 or any other number
     * does not.
     */
    private int isPremium;
    private int premiumType;
    /**
     * A long, not an int, with no unit stated in this class.
     */
    private long premiumDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public int getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(int premiumType) {
        this.premiumType = premiumType;
    }

    public long getPremiumDate() {
        return premiumDate;
    }

    public void setPremiumDate(long premiumDate) {
        this.premiumDate = premiumDate;
    }
}
