package com.valtaza.ve.core;

/**
 * A video processor; the screens cast it to the kind they need (EpVideoProcessor).
 */
public interface VideoProcessor {
}
