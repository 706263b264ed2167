package com.valtaza.file.transfer.core;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FileUtil;

/**
 * The wire format between TransferableSendManager and TransferableReceiveManager. A session is the
 * item count (int), then the items, each answered by the receiver with one ACK byte once stored:
 * <ul>
 * <li>a file: byte 1, its name and kind as texts, then its bytes in chunks (int length, bytes)
 * closed by a chunk of length 0;</li>
 * <li>contacts: byte 2, their count (int), then name and phone of each as texts.</li>
 * </ul>
 * A text is its UTF-8 length (int, -1 for none) and its bytes. Received files go to the folder
 * "/receive" under the app's files folder, under their own name, or a new time-stamped name when
 * theirs is empty or taken.
 */
final class TransferFrames {
    static final int ACK = 1;
    private static final int KIND_FILE = 1;
    private static final int KIND_CONTACTS = 2;
    private static final int CHUNK = 64 * 1024;
    private static final String FOLDER = "/receive";

    private TransferFrames() {
    }

    static void writeFile(DataOutputStream out, FileInfo file, InputStream data) throws IOException {
        out.writeByte(KIND_FILE);
        writeText(out, file.getFileName());
        writeText(out, file.getFileType() == null ? null : file.getFileType().name());
        byte[] buffer = new byte[CHUNK];
        for (int n = data.read(buffer); n >= 0; n = data.read(buffer)) {
            if (n > 0) {
                out.writeInt(n);
                out.write(buffer, 0, n);
            }
        }
        out.writeInt(0);
        out.flush();
    }

    static void writeContacts(DataOutputStream out, TfContactInfo contacts) throws IOException {
        out.writeByte(KIND_CONTACTS);
        out.writeInt(contacts.getContactInfoList().size());
        for (ContactInfo contact : contacts.getContactInfoList()) {
            writeText(out, contact.getName());
            writeText(out, contact.getPhone());
        }
        out.flush();
    }

    /** Reads the next item; a file is stored in the receive folder first (a partial one is removed). */
    static Transferable readItem(DataInputStream in) throws IOException {
        int kind = in.readByte();
        if (kind == KIND_CONTACTS) {
            int count = in.readInt();
            List<ContactInfo> contacts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ContactInfo contact = new ContactInfo();
                contact.setName(readText(in));
                contact.setPhone(readText(in));
                contacts.add(contact);
            }
            return new TfContactInfo(contacts);
        }
        if (kind != KIND_FILE) {
            throw new IOException("unknown item kind " + kind);
        }
        String name = readText(in);
        String type = readText(in);
        File file = target(name);
        long size = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[CHUNK];
            for (int n = in.readInt(); n > 0; n = in.readInt()) {
                size += n;
                while (n > 0) {
                    int part = Math.min(n, CHUNK);
                    in.readFully(buffer, 0, part);
                    out.write(buffer, 0, part);
                    n -= part;
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        FileInfo info = new FileInfo();
        info.setFileName(file.getName());
        info.setFileType(type == null ? null : FileType.valueOf(type));
        info.setSize(size);
        info.setUriStr(Uri.fromFile(file).toString());
        return info;
    }

    /** Where a received file named name goes (only the last part of the name counts). */
    private static File target(String name) {
        String fileName = name == null ? "" : new File(name).getName();
        File file = new File(FileUtil.generateFilePathByName(FOLDER, fileName));
        if (fileName.isEmpty() || file.exists()) {
            file = new File(FileUtil.generateFilePath(FOLDER, fileName.isEmpty() ? "" : "_" + fileName));
        }
        return file;
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        if (text == null) {
            out.writeInt(-1);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readText(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
