/*
 * Records microphone audio into a new AAC file in the audio save folder and reports level and
 * elapsed time while recording. start creates the recorder and the file. getAmplitude and
 * getDurationMs can be polled during recording. stop ends the recording and either keeps or
 * deletes the file.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.media.MediaRecorder;

import com.prilero.app.lib.enums.FilePickerType;

import java.io.File;

public class VoiceRecorderService {
    private MediaRecorder recorder;
    private File outFile;
    private long startMs;

    public File start(Context appCtx) throws Exception {
        File dir = FileManagerService.getSaveDir(appCtx, FilePickerType.Audio);
        if (!dir.exists()) dir.mkdirs();

        outFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");

        recorder = new MediaRecorder();

        // MediaRecorder requires this order: source, then output format, then encoder and its
        // settings, then output file, prepare and start. Any other order throws
        // IllegalStateException, and that exception reaches the caller of start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);

        recorder.setOutputFile(outFile.getAbsolutePath());
        recorder.prepare();
        recorder.start();

        startMs = System.currentTimeMillis();
        return outFile;
    }

    public int getAmplitude() {
        try {
            if (recorder == null) return 0;
            return recorder.getMaxAmplitude();
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * stop runs before release, and release happens even if stop throws. Failures from either are
     * swallowed, and the recorder field is always cleared. With keep false the file is deleted and
     * null is returned.
     */
    public File stop(boolean keep) {
        File file = outFile;
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
            }
        } catch (Exception ignored) {
        } finally {
            recorder = null;
        }

        if (!keep && file != null) {
            file.delete();
            return null;
        }
        return file;
    }

    public long getDurationMs() {
        if (startMs == 0L) return 0;
        return System.currentTimeMillis() - startMs;
    }
}
