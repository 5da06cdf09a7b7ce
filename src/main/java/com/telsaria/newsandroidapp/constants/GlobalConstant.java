/*
 * Groups string keys and HTTP status codes as final instance fields, so code reads them through a
 * GlobalConstant object.
 */
package com.telsaria.newsandroidapp.constants;

public class GlobalConstant {

    public final String BUNDLE = "BUNDLE";
    public final String USER_TABLE = "user_table";
    public final String USER_TOKEN = "user_token";
    public final String DEVICE_TOKEN = "device_token";

    /**
     * Standard HTTP status numbers, for example 200 success, 401 unauthorized and 405 method not
     * allowed.
     */
    public final int OK = 200;
    public final int ACCEPTED = 202;
    public final int RESET_CONTENT = 205;
    public final int INVALID = 405;
    public final int UNAUTHORIZE = 401;
    public final int BADREQUEST = 400;

}
