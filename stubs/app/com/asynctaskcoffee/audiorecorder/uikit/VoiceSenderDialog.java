// Stand-in for the AsyncTaskCoffee audio recorder library (com.asynctaskcoffee.audiorecorder):
// a bottom sheet that records a voice note with Android's MediaRecorder (AAC in MPEG-4, into the
// app's cache dir). Its button starts the recording (with a beep when enabled) and stops it;
// then the listener gets the file's Uri and the sheet closes. Closing it while recording
// discards the recording.
package com.asynctaskcoffee.audiorecorder.uikit;

import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;

public class VoiceSenderDialog extends BottomSheetDialogFragment {
    private final AudioRecordListener listener;
    private boolean beepEnabled;
    private MediaRecorder recorder;
    private File file;

    public VoiceSenderDialog(AudioRecordListener listener) {
        this.listener = listener;
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout sheet = new LinearLayout(requireContext());
        sheet.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        sheet.setPadding(padding, padding, padding, padding);
        TextView status = new TextView(requireContext());
        status.setText("Tap Record to record a voice note");
        Button button = new Button(requireContext());
        button.setText("Record");
        button.setOnClickListener(v -> {
            if (recorder == null) {
                if (startRecording()) {
                    status.setText("Recording…");
                    button.setText("Stop");
                }
            } else {
                stopRecording();
            }
        });
        sheet.addView(status);
        sheet.addView(button);
        return sheet;
    }

    private boolean startRecording() {
        file = new File(requireContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            listener.onReadyForRecord();
            if (beepEnabled) {
                new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80)
                        .startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
            recorder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            listener.onRecordFailed("Recording failed: " + e.getMessage());
            dismiss();
            return false;
        }
    }

    private void stopRecording() {
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet
            recorded = false;
        }
        recorder.release();
        recorder = null;
        dismiss();
        if (recorded) {
            listener.onAudioReady(Uri.fromFile(file).toString());
        } else {
            listener.onRecordFailed("Nothing was recorded");
        }
    }

    @Override
    public void onDestroyView() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
            file.delete();
        }
        super.onDestroyView();
    }
}
