package VideoHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EpMedia's video input (EpMedia is not served): an EpMedia with ffmpeg video filters
 * applied in order and pictures drawn over it, each above the ones before.
 */
public class EpVideo extends EpMedia {
    final List<String> filters = new ArrayList<>();
    final List<EpDraw> draws = new ArrayList<>();

    public EpVideo(String path) {
        super(path);
    }

    public EpVideo addFilter(String filter) {
        filters.add(filter);
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }
}
