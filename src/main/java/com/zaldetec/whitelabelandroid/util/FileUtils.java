/*
 * Works out file names and types: a display name for a Uri, the extension of a name, a MIME type
 * from a File's extension, and a create-document intent.
 */
package com.zaldetec.whitelabelandroid.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtils {
    public static String getFileName(Context context, Uri uri) {
        String result = null;

        // A null or empty Uri returns null.
        if(uri != null && !uri.equals(Uri.EMPTY)) {
            // Content Uris use the provider's DISPLAY_NAME with spaces removed, e.g. "My File.pdf"
            // becomes "MyFile.pdf".
            if (uri.getScheme().equals("content")) {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)).replace(" ", "");
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            // Other schemes, or a query that returns no row, fall back to the last path segment,
            // e.g. "/a/b/c.txt" gives "c.txt".
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
        }
        return result;
    }

    public static String getExtension(String fileName) {
        String extension = "";

        if (fileName == null) {
            return  "";
        }

        int dotIndex = fileName.lastIndexOf('.');
        // A dot counts only if it comes after the last / or \, so "dir.v2/file" gives "" and
        // "a.tar.gz" gives "gz".
        int separatorIndex = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));

        if (dotIndex > separatorIndex) {
            extension = fileName.substring(dotIndex + 1);
        }

        return extension;
    }

    public static String getMimeType(File file) {
        // getFileNameFromFile yields the extension, e.g. "pdf"; MimeTypeMap returns null for
        // extensions it does not know.
        String extension = getFileNameFromFile(file);

        String mimetype = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimetype = mime.getMimeTypeFromExtension(extension);
        }

        return mimetype;
    }

    public static String getFileNameFromFile(File file) {

        String extension =  getExtension(file.getName());
        return extension;
    }

    /**
     * Asks the user where to create a document of any type, suggesting filename as its title.
     */
    public static Intent createDocumentIntent(String filename) {
        Intent createIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        createIntent.addCategory(Intent.CATEGORY_OPENABLE);
        createIntent.setType("*/*");
        createIntent.putExtra(Intent.EXTRA_TITLE, filename);
        return createIntent;
    }
}
