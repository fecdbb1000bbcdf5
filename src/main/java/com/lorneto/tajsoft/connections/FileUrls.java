/*
 * Builds an absolute file URL by appending a filename to a fixed base.
 */
package com.lorneto.tajsoft.connections;

public class FileUrls {
    public static String buildFileUrl(String filename) {
        return "https://files.example/Files/" + filename;
    }
}
