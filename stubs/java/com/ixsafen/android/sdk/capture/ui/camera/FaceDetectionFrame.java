// Stand-in for the identity-capture SDK's FaceDetectionFrame (the SDK is not served): one NV21 camera preview
// frame handed to face detection.
package com.ixsafen.android.sdk.capture.ui.camera;

public class FaceDetectionFrame {
    private final byte[] yuv;
    private final int previewWidth;
    private final int previewHeight;
    private final int rotation;

    public FaceDetectionFrame(byte[] yuv, int previewWidth, int previewHeight, int rotation) {
        this.yuv = yuv;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.rotation = rotation;
    }

    public byte[] getYuv() {
        return yuv;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getRotation() {
        return rotation;
    }
}
