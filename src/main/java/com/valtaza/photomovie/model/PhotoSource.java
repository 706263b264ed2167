package com.valtaza.photomovie.model;

import java.util.List;

/**
 * The photos of a photo movie, in the order they are shown.
 */
public class PhotoSource {
    private final List<PhotoData> mPhotoDataList;

    public PhotoSource(List<PhotoData> photoDataList) {
        mPhotoDataList = photoDataList;
    }

    public List<PhotoData> getPhotoDataList() {
        return mPhotoDataList;
    }
}
