/*
 * Exception that carries only a message, with no extra fields or behaviour.
 */
package com.ixsafen.android.sdk.capture.ui.camera.face

class UnknownCameraException(message: String) : Exception(message)
