/*
 * One void, argument-free method, so callers can pass behaviour in as a lambda.
 */
package com.telsaria.newsandroidapp.callback;

public interface OnActivityTransferCallback {
    void onActivityTransfer();
}
