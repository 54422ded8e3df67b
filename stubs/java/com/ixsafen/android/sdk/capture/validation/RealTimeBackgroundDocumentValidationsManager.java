// Stand-in for the identity-capture SDK's RealTimeBackgroundDocumentValidationsManager (the SDK is not served);
// nothing calls its members.
package com.ixsafen.android.sdk.capture.validation;

public class RealTimeBackgroundDocumentValidationsManager {
}
