package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.pan;

import java.util.HashMap;

/**
 * Turns the card number typed on the activation screen into the body of the activation request.
 */
public final class PanMapper {

    private PanMapper() {
    }

    /**
     * The number is sent under "pan" with the grouping spaces taken out.
     */
    public static HashMap<String, String> toPanMap(String pan) {
        HashMap<String, String> body = new HashMap<>();
        body.put("pan", pan == null ? null : pan.replace(" ", ""));
        return body;
    }
}
