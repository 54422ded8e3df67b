package com.zaldetec.whitelabelandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the system screens the app hands work to: a browser for links, the share sheet for text
 * and the document picker for attachments.
 */
public class IntentUtils {

    /**
     * Request code the picked document comes back with in onActivityResult.
     */
    public static final int REQUEST_PICK_FILE = 106;

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Any openable document can be picked; the caller checks the extension of what comes back.
     */
    public static void openFilePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        activity.startActivityForResult(intent, REQUEST_PICK_FILE);
    }
}
