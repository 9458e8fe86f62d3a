// Stand-in for android-youtube-player's YouTubePlayerView (old .player API; no video is played): a
// blank view whose player is handed to the init listener, and then tells each listener added that
// it is ready, on the main thread.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private String cuedVideoId;

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            post(listener::onReady);
            return true;
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            cuedVideoId = videoId;
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        post(() -> listener.onInitSuccess(player));
    }

    /** The video last cued (stand-in only). */
    public String getCuedVideoId() {
        return cuedVideoId;
    }
}
