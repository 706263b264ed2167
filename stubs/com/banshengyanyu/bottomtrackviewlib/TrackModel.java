package com.banshengyanyu.bottomtrackviewlib;

/**
 * Stand-in for bottomtrackviewlib's TrackModel (the library is not served): the modes of the clip
 * track that the app sets.
 */
public class TrackModel {

    /** OPERATION: the user drags the track's sliders. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** CLIP: the two sliders bound the one part of the video that is kept. */
    public enum ClipMode {
        CLIP
    }
}
