// Stand-in for the YouTube player API's thumbnail view (no registry serves that API).
// Only what this app calls. It fetches nothing: a loaded thumbnail is a plain dark placeholder,
// tagged with its video id, and loading is reported on the main looper as the real API reports it.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, final OnInitializedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubeThumbnailView.this, new Loader());
            }
        });
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private class Loader implements YouTubeThumbnailLoader {
        private OnThumbnailLoadedListener listener;
        private boolean released;

        @Override
        public void setVideo(final String videoId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released) {
                        if (listener != null) listener.onThumbnailError(YouTubeThumbnailView.this, ErrorReason.LOADER_RELEASED);
                        return;
                    }
                    setTag(videoId);
                    setBackgroundColor(Color.DKGRAY);
                    if (listener != null) listener.onThumbnailLoaded(YouTubeThumbnailView.this, videoId);
                }
            });
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
