// Stand-in for ML Kit face detection's FaceDetection entry point (com.google.mlkit face detection
// is not served).
package com.google.mlkit.vision.face;

public final class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
