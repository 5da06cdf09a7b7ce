/*
 * Plays a YouTube video by its id. An installed app is preferred through the vnd.youtube scheme;
 * otherwise the web URL built by YouTubeUrlParser is opened.
 */
package com.telsaria.newsandroidapp.video_integration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;

public class YouTubeApp {
    /**
     * The private constructor prevents instances; the class is used only through its static
     * method.
     */
    private YouTubeApp() {

    }

    public static void startVideo(@NonNull Context context, @NonNull String videoId) {
        // The web URL is prepared up front so it can replace the app intent if no app handles that
        // intent.
        Uri videoUrl = Uri.parse(YouTubeUrlParser.getVideoUrl(videoId));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        // Fall back to the web URL when no YouTube app can handle the intent
        if (context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, videoUrl);
        }
        // If no activity handles the web URL either, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }
}
