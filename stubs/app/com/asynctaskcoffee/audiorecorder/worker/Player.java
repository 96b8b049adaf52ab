// Stand-in for the AsyncTaskCoffee audio recorder library (com.asynctaskcoffee.audiorecorder):
// plays a recording over Android's MediaPlayer. injectMedia loads and prepares it; the listener
// hears when the playback ends.
package com.asynctaskcoffee.audiorecorder.worker;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class Player {
    private final MediaPlayListener listener;
    private MediaPlayer mediaPlayer;

    public Player(MediaPlayListener listener) {
        this.listener = listener;
    }

    /** Loads the recording at audioUri (a file:// Uri or a path) ready to play. */
    public void injectMedia(String audioUri) {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(player -> listener.onStopMedia());
        try {
            mediaPlayer.setDataSource(audioUri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e("Player", "cannot load " + audioUri, e);
        }
    }
}
