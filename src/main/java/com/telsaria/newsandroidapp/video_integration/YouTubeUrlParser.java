package com.telsaria.newsandroidapp.video_integration;

public class YouTubeUrlParser {

    /**
     * The web watch page of the video.
     */
    public static String getVideoUrl(String videoId) {
        return "https://www.youtube.com/watch?v=" + videoId;
    }
}
