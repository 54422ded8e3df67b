// Stand-in for Freshchat's com.freshchat.consumer.sdk.exception.MethodNotAllowedException (Freshchat
// is not served by any registry): thrown when a user call is not allowed in the current state.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
