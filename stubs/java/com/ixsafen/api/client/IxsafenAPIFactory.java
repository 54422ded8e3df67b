// Stand-in for the identity SDK's API client factory (not served).
package com.ixsafen.api.client;

import com.ixsafen.api.client.token.TokenProvider;

public final class IxsafenAPIFactory {
    public static IxsafenAPI create(TokenProvider tokenProvider, String baseUrl,
            String[] certificatePinningPKHashes) {
        return new IxsafenAPI(tokenProvider, baseUrl, certificatePinningPKHashes);
    }
}
