package stark.common.basic.media.audio;

/**
 * Plays one audio file at a time and reports its progress.
 */
public interface IAudioPlayer {

    interface IListener {
        void onUpdatePlayTime(int curTimeMs, int durationMs);

        void onPlayChange(boolean isPlaying);
    }

    void play(String path);

    void setListener(IListener listener);

    void seekTo(int ms);

    void resume();

    void pause();

    void stop();

    boolean isPlaying();

    void setSpeed(float speed);

    void setPitch(float pitch);
}
