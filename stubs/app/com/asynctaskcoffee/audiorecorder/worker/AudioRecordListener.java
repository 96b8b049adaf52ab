// Stand-in for the AsyncTaskCoffee audio recorder library (com.asynctaskcoffee.audiorecorder),
// which no registry here serves: what VoiceSenderDialog tells its caller.
package com.asynctaskcoffee.audiorecorder.worker;

public interface AudioRecordListener {
    /** The recorder is set up and recording starts. */
    void onReadyForRecord();

    /** The recording is finished; audioUri is the file:// Uri of the recorded file. */
    void onAudioReady(String audioUri);

    void onRecordFailed(String errorMessage);
}
