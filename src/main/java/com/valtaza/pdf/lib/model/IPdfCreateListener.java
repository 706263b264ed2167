package com.valtaza.pdf.lib.model;

/**
 * Progress of {@link PdfUtil#img2Pdf}: onStart on the caller's thread, onEnd on the main thread.
 */
public interface IPdfCreateListener {

    void onStart();

    void onEnd(boolean success, String outPath);
}
