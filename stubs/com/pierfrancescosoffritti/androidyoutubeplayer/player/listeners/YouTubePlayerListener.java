// Stand-in for android-youtube-player's YouTubePlayerListener (old .player API).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerListener {
    void onReady();
}
