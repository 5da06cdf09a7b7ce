/*
 * Carries a boxed success flag and a message; both read null if never set.
 */
package com.telsaria.newsandroidapp.model;

public class ContactUsResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
