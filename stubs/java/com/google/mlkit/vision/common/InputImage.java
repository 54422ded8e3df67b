// Stand-in for ML Kit vision-common's InputImage (com.google.mlkit:vision-common:17.3.0 is served
// but not on the classpath, and its dependency tree is far larger than this): an image in memory.
package com.google.mlkit.vision.common;

public class InputImage {
    private final byte[] byteArray;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        this.byteArray = byteArray;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    /**
     * Unlike ML Kit, no format or rotation is checked.
     */
    public static InputImage fromByteArray(byte[] byteArray, int width, int height, int rotationDegrees, int format) {
        return new InputImage(byteArray, width, height, rotationDegrees, format);
    }
}
