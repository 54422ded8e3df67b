// Stand-in for the identity-capture SDK's CaptureScreenStep (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.options;

import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

public class CaptureScreenStep extends FlowStep {
    private final DocumentType documentType;
    private final CountryCode countryCode;

    public CaptureScreenStep(DocumentType documentType, CountryCode countryCode) {
        this.documentType = documentType;
        this.countryCode = countryCode;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }
}
