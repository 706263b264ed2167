package com.valtaza.media.recorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Turns PCM files in RawAudioRecorder's format into one WAV file: the 44-byte RIFF header, then the
 * samples of each file in list order.
 */
public class WavUtil {

    /** False, and no WAV, when a PCM file is missing or the WAV can't be written. */
    public static boolean pcmToWav(List<String> pcmPaths, String wavPath) {
        long dataSize = 0;
        for (String path : pcmPaths) {
            File pcm = new File(path);
            if (!pcm.isFile()) {
                return false;
            }
            dataSize += pcm.length();
        }
        byte[] buffer = new byte[8192];
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(wavPath))) {
            out.write(header(dataSize));
            for (String path : pcmPaths) {
                try (InputStream in = new FileInputStream(path)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            new File(wavPath).delete();
            return false;
        }
    }

    private static byte[] header(long dataSize) {
        int blockAlign = RawAudioRecorder.CHANNELS * RawAudioRecorder.BITS_PER_SAMPLE / 8;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(ascii("RIFF")).putInt((int) (36 + dataSize)).put(ascii("WAVE"));
        // fmt chunk: 16 bytes, format 1 (PCM)
        header.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) RawAudioRecorder.CHANNELS)
                .putInt(RawAudioRecorder.SAMPLE_RATE).putInt(RawAudioRecorder.SAMPLE_RATE * blockAlign)
                .putShort((short) blockAlign).putShort((short) RawAudioRecorder.BITS_PER_SAMPLE);
        header.put(ascii("data")).putInt((int) dataSize);
        return header.array();
    }

    private static byte[] ascii(String tag) {
        return tag.getBytes(StandardCharsets.US_ASCII);
    }
}
