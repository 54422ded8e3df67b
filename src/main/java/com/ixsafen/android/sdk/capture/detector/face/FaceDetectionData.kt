/*
 * Holds the first detected face's bounding box and roll angle.
 */
package com.ixsafen.android.sdk.capture.detector.face

import android.graphics.Rect

data class FaceDetectionData(
    val boundingBox: Rect = Rect(),
    val faceAngle: Float = 0f
)
