// Stand-in for android-youtube-player's YouTubePlayer (old .player API; only its newer .core API is
// served): no video is played; it keeps the video cued and tells its listeners it is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {
    boolean addListener(YouTubePlayerListener listener);

    void cueVideo(String videoId, float startSeconds);
}
