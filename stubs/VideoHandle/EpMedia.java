package VideoHandle;

/**
 * Stand-in for EpMedia's media input (EpMedia is not served): a file and the part of it to use,
 * from clipStart for clipDuration seconds (0: to the end).
 */
public class EpMedia {
    final String path;
    float clipStart;
    float clipDuration;

    public EpMedia(String path) {
        this.path = path;
    }

    public EpMedia clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}
