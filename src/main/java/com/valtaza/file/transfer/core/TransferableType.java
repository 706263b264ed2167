package com.valtaza.file.transfer.core;

/**
 * The kinds of Transferable: a FileInfo or a TfContactInfo.
 */
public enum TransferableType {
    FILE, CONTACT
}
