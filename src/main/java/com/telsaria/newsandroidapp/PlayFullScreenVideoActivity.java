package com.telsaria.newsandroidapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telsaria.newsandroidapp.Fragments.DetailViewPagerFragment;
import com.telsaria.newsandroidapp.video_integration.YouTubeApp;

/**
 * Plays the YouTube link passed as "video_link" in the YouTube app or the browser, then closes.
 */
public class PlayFullScreenVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("video_link");
        YouTubeApp.startVideo(this, DetailViewPagerFragment.extractYTId(link));
        finish();
    }
}
