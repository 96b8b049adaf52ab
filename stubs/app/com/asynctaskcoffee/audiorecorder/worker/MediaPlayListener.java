// Stand-in for the AsyncTaskCoffee audio recorder library (com.asynctaskcoffee.audiorecorder):
// what Player tells its caller when playback starts and stops.
package com.asynctaskcoffee.audiorecorder.worker;

public interface MediaPlayListener {
    void onStartMedia();

    void onStopMedia();
}
