/*
 * One void method without parameters, so a lambda or method reference can implement it.
 */
package com.telsaria.newsandroidapp.callback;

public interface InternetRefreshCallback {
    void onInternetrefresh();
}
