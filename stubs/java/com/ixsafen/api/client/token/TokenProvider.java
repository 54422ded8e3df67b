// Stand-in for the identity SDK's API client TokenProvider (not served).
package com.ixsafen.api.client.token;

public interface TokenProvider {
}
