package flc.ast.view.track;

/**
 * What a StkAudioTrackView reports: the selected range, either of its ends, a tap on the timeline
 * (a play time to go to) and a scroll of it, all in milliseconds. Each has a do-nothing default.
 */
public interface TimelineListener {
    default void onRangeChanged(long startTime, long endTime) {
    }

    default void onStartChanged(long startTime) {
    }

    default void onEndChanged(long endTime) {
    }

    default void onSeek(long position) {
    }

    default void onScroll(long scrollXTime) {
    }
}
