// Stand-in for the identity-capture SDK's R class (the SDK and its resources are not served). The
// SDK's resources live in the app's res/ (names prefixed ixsafen_), so, as in a library R class,
// each id here is the one the app's resource table gives.
package com.ixsafen.android.sdk.capture;

public final class R {
    public static final class layout {
        public static int ixsafen_fragment_bulleted_message = com.zaldetec.whitelabelandroid.R.layout.ixsafen_fragment_bulleted_message;
    }

    public static final class id {
        public static int toolbar = com.zaldetec.whitelabelandroid.R.id.toolbar;
        public static int title = com.zaldetec.whitelabelandroid.R.id.title;
        public static int subtitle = com.zaldetec.whitelabelandroid.R.id.subtitle;
        public static int stepsContainer = com.zaldetec.whitelabelandroid.R.id.stepsContainer;
        public static int next = com.zaldetec.whitelabelandroid.R.id.next;
    }

    public static final class string {
        public static int ixsafen_welcome_title = com.zaldetec.whitelabelandroid.R.string.ixsafen_welcome_title;
        public static int ixsafen_welcome_subtitle = com.zaldetec.whitelabelandroid.R.string.ixsafen_welcome_subtitle;
        public static int ixsafen_welcome_button_primary = com.zaldetec.whitelabelandroid.R.string.ixsafen_welcome_button_primary;
        public static int ixsafen_welcome_list_item_doc = com.zaldetec.whitelabelandroid.R.string.ixsafen_welcome_list_item_doc;
        public static int ixsafen_welcome_list_item_selfie = com.zaldetec.whitelabelandroid.R.string.ixsafen_welcome_list_item_selfie;
        public static int ixsafen_welcome_list_item_video = com.zaldetec.whitelabelandroid.R.string.ixsafen_welcome_list_item_video;
        public static int ixsafen_generic_error_network_detail = com.zaldetec.whitelabelandroid.R.string.ixsafen_generic_error_network_detail;
        public static int ixsafen_generic_error_network_title = com.zaldetec.whitelabelandroid.R.string.ixsafen_generic_error_network_title;
        public static int ixsafen_ok = com.zaldetec.whitelabelandroid.R.string.ixsafen_ok;
    }

    public static final class drawable {
        public static int ixsafen_arrow_forward_white = com.zaldetec.whitelabelandroid.R.drawable.ixsafen_arrow_forward_white;
    }
}
