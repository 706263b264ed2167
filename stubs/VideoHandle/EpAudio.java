package VideoHandle;

/**
 * Stand-in for EpMedia's audio input (EpMedia is not served): an EpMedia with a tempo (speed, pitch
 * kept) and a pitch (tempo kept), 1 leaving each as it is.
 */
public class EpAudio extends EpMedia {
    float tempo = 1f;
    float pitch = 1f;

    public EpAudio(String path) {
        super(path);
    }

    public EpAudio setTempo(float tempo) {
        this.tempo = tempo;
        return this;
    }

    public EpAudio setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }
}
