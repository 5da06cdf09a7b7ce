/*
 * Carries a boxed success flag and the data payload as one plain string.
 */
package com.telsaria.newsandroidapp.model;

public class TermsResponse {

    private Boolean success;
    private String data;


    public Boolean getSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

}
