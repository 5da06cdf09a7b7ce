/*
 * Holds a success flag and an integer rtl_status, both boxed and null when missing.
 */
package com.telsaria.newsandroidapp.model;

public class RtlStatusResponse {

    private Boolean success;
    private Integer rtl_status;

    public Boolean getSuccess() {
        return success;
    }

    public Integer getRtl_status() {
        return rtl_status;
    }
}
