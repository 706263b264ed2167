package com.valtaza.pmu.bean;

import com.valtaza.photomovie.PhotoMovieFactory;

/**
 * A transition in a transition list: its icon, name and the movie type it stands for.
 */
public class TransferItem {
    public int iconRes;
    public String name;
    public PhotoMovieFactory.PhotoMovieType type;

    public TransferItem(int iconRes, String name, PhotoMovieFactory.PhotoMovieType type) {
        this.iconRes = iconRes;
        this.name = name;
        this.type = type;
    }
}
