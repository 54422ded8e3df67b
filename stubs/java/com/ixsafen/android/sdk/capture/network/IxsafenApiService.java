// Stand-in for the identity-capture SDK's IxsafenApiService (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.network;

public interface IxsafenApiService {
}
