package com.valtaza.camera.kit.id;

/**
 * The TakePicCallback the tool screens hand to the shot screen.
 */
public interface ShotCallback extends TakePicCallback {
}
