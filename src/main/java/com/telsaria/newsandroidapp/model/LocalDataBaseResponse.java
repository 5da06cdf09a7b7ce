/*
 * Holds one favourite row with five fields set once by the constructor and read only through
 * getters.
 */
package com.telsaria.newsandroidapp.model;

/**
 * One saved favourite row: uid is the table's own key, id the news id.
 */
public class LocalDataBaseResponse {

    private String image;
    private String headline;
    private int uid;
    private String id;
    private String detail;

    /**
     * The arguments come in the order image, headline, uid, id, detail. uid and id sit side by
     * side, but their types (int and String) differ.
     */
    public LocalDataBaseResponse(String image, String headline, int uid, String id, String detail) {
        this.image = image;
        this.headline = headline;
        this.uid = uid;
        this.id = id;
        this.detail = detail;
    }

    public String getImage() {
        return image;
    }

    public String getHeadline() {
        return headline;
    }

    public int getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }
}
