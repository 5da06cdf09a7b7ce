// Stand-in for the YouTube player API's thumbnail loader (no registry serves that API).
// Only what this app calls.
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {

    /** Loads the thumbnail of that video id into the view and reports it to the listener. */
    void setVideo(String videoId);

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void release();

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    enum ErrorReason {
        LOADER_RELEASED
    }
}
