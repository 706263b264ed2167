package com.demon.fmodsound;

import java.util.Locale;

import VideoHandle.EpEditor;

/**
 * Stand-in for FmodSound's voice changer (not served): each preset is a chain of ffmpeg audio
 * filters run through the EpMedia stand-in. 1 funny (higher and faster), 2 uncle (lower),
 * 3 lolita (higher), 5 ethereal (echoes), 6 chorus, 7 thriller (lower, trembling).
 */
public final class FmodSound {
    public static final FmodSound INSTANCE = new FmodSound();

    private FmodSound() {
    }

    private static String pitch(float factor) {
        return String.format(Locale.ROOT, "aresample=44100,asetrate=%.0f,aresample=44100,atempo=%.4f", 44100 * factor, 1 / factor);
    }

    /** Writes src with the preset of type to dest; 0 when it worked, -1 when it did not. */
    public int saveSound(String src, int type, String dest) {
        String filter;
        switch (type) {
            case 1:
                filter = pitch(1.3f) + ",atempo=1.3";
                break;
            case 2:
                filter = pitch(0.75f);
                break;
            case 3:
                filter = pitch(1.5f);
                break;
            case 5:
                filter = "aecho=0.8:0.88:300|600:0.4|0.3";
                break;
            case 6:
                filter = "chorus=0.6:0.9:50|60:0.4|0.32:0.25|0.4:2|1.3";
                break;
            case 7:
                filter = pitch(0.8f) + ",tremolo=f=6:d=0.7";
                break;
            default:
                filter = "anull";
                break;
        }
        boolean[] ok = {false};
        EpEditor.execCmd("-y -i " + src + " -af " + filter + " " + dest, 0, new VideoHandle.OnEditorListener() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onProgress(float progress) {
            }
        });
        return ok[0] ? 0 : -1;
    }
}
