package com.valtaza.pdf.lib.model;

import java.util.List;

/**
 * Progress of {@link PdfUtil#pdf2Img}: onStart on the caller's thread, onEnd on the main thread with
 * the pictures written (none when the PDF could not be read).
 */
public interface IPdf2ImgListener {

    void onStart();

    void onEnd(int numImg, List<String> paths);
}
