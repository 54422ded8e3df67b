/*
 * Checked exception with no message or cause; callers identify it by type alone.
 */
package com.zaldetec.whitelabelandroid.data.exception;

public class UnsupportedFileException extends Exception {
}
