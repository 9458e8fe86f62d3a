/*
 * Shows a list of Video items, each in its own YouTube player view, and reuses a player once it is
 * ready. When a holder is created, it registers its player view as an observer of the given
 * Lifecycle. Binding either cues the video on the ready player or starts a one-time
 * initialization. That initialization's onReady callback cues whatever id the holder holds by
 * then.
 */
package app.listing.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriren.realestate.adondevivir.R
import com.elriren.realestate.db.Video
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener

class VideoAdapter(private val lifecycle: Lifecycle) : ListAdapter<Video, RecyclerView.ViewHolder>(FeatureDiffCallback(2)) {
    class VideoViewHolder(view: View, lifecycle: Lifecycle) : RecyclerView.ViewHolder(view) {
        val playerView: YouTubePlayerView = view.findViewById(R.id.youtube_player_view)
        var currentVideoId: String? = null
        var readyPlayer: YouTubePlayer? = null
        var playerInitialized = false

        init {
            lifecycle.addObserver(playerView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_video_item, parent, false), lifecycle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val video = getItem(position)
        // Items whose videoId is null leave the holder untouched, including any video it already
        // shows.
        video.videoId?.let { videoId ->
            val videoHolder = holder as VideoViewHolder
            // The id is stored before the checks, so if a bind arrives while the player is still
            // initializing, onReady cues that latest id.
            videoHolder.currentVideoId = videoId
            val readyPlayer = videoHolder.readyPlayer
            if (readyPlayer != null) {
                readyPlayer.cueVideo(videoId, 0f)
                return@let
            }
            // This guards against calling initialize a second time while the first initialization
            // has not yet reported ready.
            if (videoHolder.playerInitialized) return@let
            videoHolder.playerInitialized = true
            videoHolder.playerView.initialize({ player ->
                player.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady() {
                        videoHolder.readyPlayer = player
                        videoHolder.currentVideoId?.let { player.cueVideo(it, 0f) }
                    }
                })
            }, true)
        }
    }

}
