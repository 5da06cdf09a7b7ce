/*
 * Callback contracts: one generic observer for any data object, plus player events for item clicks
 * and playback end.
 */
package com.telsaria.newsandroidapp.video_integration;

public interface CallBacks {
    void callbackObserver(Object data);

    public interface playerCallBack
    {
        void onItemClickOnItem(Integer item);

        void onPlayingEnd();
    }
}
