/*
 * Holds the service root address as a compile-time constant that ends in a slash.
 */
package com.telsaria.newsandroidapp.constants;

public class ApiConstant {

    public static final String BASE_URL = "http://api.example/playstore/newsapp/api/";
}
