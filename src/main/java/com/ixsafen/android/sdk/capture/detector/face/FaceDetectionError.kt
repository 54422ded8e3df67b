/*
 * Throwable that carries a detector failure message to error observers.
 */
package com.ixsafen.android.sdk.capture.detector.face

class FaceDetectionError(override val message: String = "") : Throwable(message)
