/*
 * Single-method listener with no arguments or result, so a lambda can implement it.
 */
package com.telsaria.newsandroidapp.callback;

public interface GoToFavouriteCallback {

    void onFavouriteCall();
}
