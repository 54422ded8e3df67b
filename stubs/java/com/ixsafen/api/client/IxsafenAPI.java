// Stand-in for the identity SDK's API client (not served): the token source and server it talks to.
package com.ixsafen.api.client;

import com.ixsafen.api.client.token.TokenProvider;

public class IxsafenAPI {
    private final TokenProvider tokenProvider;
    private final String baseUrl;
    private final String[] certificatePinningPKHashes;

    IxsafenAPI(TokenProvider tokenProvider, String baseUrl, String[] certificatePinningPKHashes) {
        this.tokenProvider = tokenProvider;
        this.baseUrl = baseUrl;
        this.certificatePinningPKHashes = certificatePinningPKHashes;
    }
}
