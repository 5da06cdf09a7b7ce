// Stand-in for the YouTube player API's initialisation result (no registry serves that API).
// Only what this app calls.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
