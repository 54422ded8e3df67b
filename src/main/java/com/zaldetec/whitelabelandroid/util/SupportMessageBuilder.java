/*
 * Builds a support contact sentence from string resources: an opening phrase, then the phone,
 * email and chat options that apply, joined with "or" and ended with a period.
 */
package com.zaldetec.whitelabelandroid.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.zaldetec.whitelabelandroid.R;

import java.util.ArrayList;

public class SupportMessageBuilder {

    public static String buildContactMessage(Context context) {

        Resources resources = context.getResources();
        StringBuilder messageBuilder = new StringBuilder(resources.getString(R.string.confirm_identity_contact));

        ArrayList<String> supportOptions = new ArrayList<>();

        String phoneNumber = resources.getString(R.string.support_phone_number);
        String email = resources.getString(R.string.support_email);

        // Phone and email are added only when their resources are non-empty. Chat is always added
        // last, so the list is never empty.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            supportOptions.add(resources.getString(R.string.confirm_by_calling, phoneNumber));
        }

        if (email != null && !TextUtils.isEmpty(email)) {
            supportOptions.add(resources.getString(R.string.confirm_at_email, email));
        }

        supportOptions.add(resources.getString(R.string.confirm_via_chat));

        //connect support options with "or" and add them to message
        boolean isFirst = true;
        // Each option gets a leading space, and each one after the first also gets "or ". This
        // gives, e.g., intro + " call X or email Y or chat" + ".".
        for(String option: supportOptions){
            messageBuilder.append(" ");
            if(isFirst) {
                isFirst = false;
            } else {
                messageBuilder.append("or ");
            }
            messageBuilder.append(option);
        }
        messageBuilder.append(".");

        return messageBuilder.toString();
    }
}
