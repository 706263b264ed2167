package com.valtaza.file.transfer.core;

/**
 * Something one phone sends to another: a file or a set of contacts.
 */
public interface Transferable {

    TransferableType getTransferType();
}
