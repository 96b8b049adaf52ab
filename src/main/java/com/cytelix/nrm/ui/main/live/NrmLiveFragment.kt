/*
 * Fetches a stream description from a remote JSON endpoint, stores it in NrmPreferences and starts
 * a player chosen by its category_id: ExoPlayer on a plain URI for 3, ExoPlayer over an RTMP data
 * source for 2, or the embedded YouTube view for 1. onViewCreated starts downloadStreamingData. A
 * successful response is saved and then loadPlayer reads it back from the preferences. A network
 * failure falls back to previously saved data or shows a message with a retry button. Both
 * ExoPlayer paths share the single `player` field, which the lifecycle callbacks pause, resume and
 * release.
 */
package com.cytelix.nrm.ui.main.live

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.cytelix.nrm.databinding.FragmentNrmLiveBinding
import com.cytelix.nrm.ui.main.NrmPreferences
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.json.JSONObject

class NrmLiveFragment : Fragment() {

    private lateinit var binding: FragmentNrmLiveBinding
    private var player: ExoPlayer? = null
    lateinit var playerView: PlayerView
    private lateinit var prefs: NrmPreferences
    lateinit var frameLayout : FrameLayout
    lateinit var playerConnectionLayout: LinearLayout
    lateinit var playerConnectionText: TextView
    lateinit var playerConnectionBtn: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentNrmLiveBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both player views stay hidden until loadPlayer picks one, so an unsupported category or
        // a failed fetch leaves neither visible.
        binding.youtubePlayerView.visibility = View.GONE
        binding.playerView.visibility = View.GONE
        prefs = NrmPreferences(requireActivity())
        // The networking library must be initialized before the request made in
        // downloadStreamingData below.
        AndroidNetworking.initialize(requireActivity())
        playerConnectionLayout = binding.playerConnectionLayout
        playerConnectionText = binding.playerConnectionTxt
        playerConnectionBtn = binding.playerConnectionBtn
        frameLayout = binding.liveFrame
        // The message area is hidden at start and shown only by the failure branches of the
        // request callback.
        playerConnectionLayout.visibility = View.GONE
        downloadStreamingData()
        playerView = binding.playerView
    }

    private fun initializePlayer(uri: Uri) {
        // Any earlier player is released first, so a repeated loadPlayer (after a retry or a
        // resumed fetch) holds only one ExoPlayer.
        player?.release()
        player = ExoPlayer.Builder(requireActivity()).build()
        playerView.player = player
        val mediaItem = MediaItem.fromUri(uri)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
        binding.playerView.visibility = View.VISIBLE
    }

    private fun initializeRtmpPlayer(uri: Uri) {
        val rtmpMediaItem = MediaItem.fromUri(uri)
        val rtmpDataSourceFactory = RtmpDataSource.Factory()
        // Wrapping the RTMP data source factory in a progressive source lets ExoPlayer read the
        // rtmp URI through RtmpDataSource instead of its default source.
        val rtmpMediaSource = ProgressiveMediaSource.Factory(rtmpDataSourceFactory).createMediaSource(rtmpMediaItem)
        player?.release()
        val rtmpPlayer = ExoPlayer.Builder(requireActivity()).build()
        // The view is bound to the new player before and after prepare; each loadPlayer call
        // releases the previous ExoPlayer and builds a new one.
        playerView.player = rtmpPlayer

        rtmpPlayer.setMediaSource(rtmpMediaSource)

        rtmpPlayer.prepare()
        rtmpPlayer.play()

        // Storing the new instance in `player` lets onPause, onResume and onDestroyView act on the
        // RTMP player as well.
        player = rtmpPlayer
        playerView.player = player
        binding.playerView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // With saved data the existing player just resumes; without it the fetch is retried once a
        // first load has failed (its message shows), so the screen is not left empty.
        if(prefs.getStreamingData() != null){
            player?.play()
        } else if (playerConnectionLayout.visibility == View.VISIBLE) {
            downloadStreamingData()
        }
    }

    /**
     * Reads the saved data rather than taking a parameter and does nothing when none is saved. For
     * example, category_id 2 starts the RTMP player and shows "Live", while an id such as 4 only
     * sets "Stream Not Supported".
     */
    fun loadPlayer(){
        playerConnectionLayout.visibility = View.GONE
        val streams = prefs.getStreamingData()

        if (streams != null) {
            if(streams.category_id == 3){
                val uri = Uri.parse(streams.streaming_link)
                initializePlayer(uri)
                binding.broadcastStatus.text = "NRM Live TV"
            } else if (streams.category_id == 2){
                val uri = Uri.parse(streams.streaming_link)
                initializeRtmpPlayer(uri)
                binding.broadcastStatus.text = "Live"
            } else if(streams.category_id == 1)  {
                // For this category the streaming_link value is used as the YouTube video id, not
                // as a URL.
                initializeYoutubePlayer(streams.streaming_link.toString())
                binding.broadcastStatus.text = "NRM Live TV"
            } else {
                binding.broadcastStatus.text = "Stream Not Supported"
            }
        }
    }

    private fun initializeYoutubePlayer(videoId: String) {
        // Registers the view as an observer of the fragment lifecycle, so it gets lifecycle events
        // that onPause and onDestroyView do not send to it.
        lifecycle.addObserver(binding.youtubePlayerView)

        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // cueVideo loads the video at 0 seconds without starting playback, so the user
                // starts it from the controls.
                youTubePlayer.cueVideo(videoId, 0f)
                // using pre-made custom ui
                val defaultPlayerUiController =
                    DefaultPlayerUiController(binding.youtubePlayerView, youTubePlayer)
                binding.youtubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                Toast.makeText(requireActivity(), "Video Initialization Failed.", Toast.LENGTH_SHORT).show()
            }
        }

        // controls(0) turns off the iframe's own controls, because the DefaultPlayerUiController
        // set in onReady supplies them.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder().controls(0).build()

        binding.youtubePlayerView.initialize(listener, options)
        binding.youtubePlayerView.visibility = View.VISIBLE
        // With background playback off, the video does not keep playing once the view is not
        // visible.
        binding.youtubePlayerView.enableBackgroundPlayback(false)
    }

    override fun onPause() {
        super.onPause()
        // Only the ExoPlayer is paused here; a null player, as after onDestroyView, is skipped by
        // the safe call.
        player?.apply {
            if(isPlaying || isLoading){
                pause()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The instance is released and the field cleared, so later calls such as onResume's play()
        // find null and do nothing.
        player?.release()
        player = null
    }

    fun downloadStreamingData(){
        playerConnectionLayout.visibility = View.GONE
        // The response is never cached, so each call, including retries, asks the server for
        // current stream data.
        AndroidNetworking.get("https://live-data.example/get_streaming_data.php")
            .doNotCacheResponse()
            .build().getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject?) {
                    // The callback can arrive after the fragment is detached; this check keeps
                    // requireActivity and the view fields from being used then.
                    if(activity != null){
                        Log.d("sd", "$response")
                        if (response != null) {
                            val gson = Gson()
                            // Gson maps the JSON fields by name onto StreamingData, which supplies
                            // category_id and streaming_link.
                            val streamingData = gson.fromJson(response.toString(), StreamingData::class.java)
                            // Saving comes first because loadPlayer reads the data back from the
                            // preferences, not from this object.
                            prefs.saveStreamingData(streamingData)
                            loadPlayer()
                        } else {
                            playerConnectionLayout.visibility = View.VISIBLE
                            // A null response counts as no stream at all, so no retry button is
                            // offered, unlike the network failure branch.
                            playerConnectionBtn.visibility = View.GONE
                            playerConnectionText.text = "No Streaming Data Available"
                        }
                    }

                }

                override fun onError(anError: ANError?) {
                    if(activity != null){
                        Toast.makeText(requireActivity(), "Internet Connection Failure", Toast.LENGTH_SHORT).show()

                        // On a network failure the last saved stream data is still played when
                        // present.
                        if(prefs.getStreamingData() != null) {
                            loadPlayer()
                        } else {
                            playerConnectionLayout.visibility = View.VISIBLE
                            playerConnectionBtn.visibility = View.VISIBLE
                            playerConnectionText.visibility = View.VISIBLE
                            playerConnectionText.text = "Internet Connection Failure"
                            playerConnectionBtn.setOnClickListener {
                                // The retry starts a fresh fetch, which hides this message again
                                // before the request is sent.
                                downloadStreamingData()
                            }
                        }
                    }
                }

            })
    }

}
