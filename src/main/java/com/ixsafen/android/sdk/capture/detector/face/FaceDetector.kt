/*
 * Runs ML Kit face detection on NV21 camera frames and reports the first face's bounding box and
 * roll angle. detect returns a lazy Publisher: on subscription it picks a cached fast or accurate
 * client, wraps the frame as an InputImage and attaches task listeners. On success the box is
 * mapped into preview coordinates and sent to that subscriber, while failures and thrown
 * exceptions go to a shared error subject. close releases the cached clients and swaps in new
 * frame subjects.
 */
package com.ixsafen.android.sdk.capture.detector.face

import android.graphics.ImageFormat
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import com.google.mlkit.vision.face.FaceDetector as FaceDetectorType

open class FaceDetector {
    private var fastDetector: FaceDetectorType? = null
    private var accurateDetector: FaceDetectorType? = null
    /**
     * Created once and not replaced by close, so error observers stay attached across close calls;
     * as a PublishSubject it drops errors emitted while nobody is subscribed.
     */
    private val faceDetectionErrorsSubscription: PublishSubject<FaceDetectionError> by lazy {
        PublishSubject.create<FaceDetectionError>()
    }

    /**
     * Reports any exception thrown by the detector as a face detection error instead of letting it propagate.
     */
    internal fun guardForDetectorException(func: () -> Unit) {
        try {
            func()
        } catch (e: Exception) {
            faceDetectionErrorsSubscription.onNext(FaceDetectionError(e.message ?: ""))
        }
    }

    /**
     * close assigns a new subject here, so anyone holding an earlier reference sees nothing pushed
     * to the new one; read the property again after close.
     */
    var faceDetectionSubject = PublishSubject.create<FaceDetectionFrame>()
        private set
    var faceTrackingSubject = PublishSubject.create<FaceDetectionFrame>()
        private set

    private val fastFaceDetectionOptions = getFaceDetectorOptions(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
    private val accurateFaceDetectionOptions = getFaceDetectorOptions(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)

    private fun getFaceDetectorOptions(mode: Int) = FaceDetectorOptions.Builder()
        .setPerformanceMode(mode)
        .build()

    /**
     * The first call builds a client from the options and caches it; later calls reuse it.
     */
    internal fun getAccurateDetector() = accurateDetector ?: getFaceDetector(accurateFaceDetectionOptions).also { accurateDetector = it }
    internal fun getFastDetector() = fastDetector ?: getFaceDetector(fastFaceDetectionOptions).also { fastDetector = it }

    private fun getFaceDetector(faceDetectorOptions: FaceDetectorOptions) =
        FaceDetection.getClient(faceDetectorOptions)

    open fun observeFaceDetectionErrors() = faceDetectionErrorsSubscription as Observable<FaceDetectionError>

    internal fun addSuccessAndFailureListeners(
        task: Task<List<Face>>,
        rotation: Int = 0,
        previewWidth: Int = 0,
        previewHeight: Int = 0,
        subscriber: Subscriber<in FaceDetectionData>
    ) {
        task.addOnSuccessListener { faces ->
            if (faces.isNotEmpty()) {
                val rect = faces.first().boundingBox
                // rotate changes the face's own boundingBox in place and returns that same object.
                subscriber.onNext(FaceDetectionData(rect.rotate(rotation, previewWidth, previewHeight), faces.first().headEulerAngleZ))
            } else {
                subscriber.onNext(FaceDetectionData(Rect(), 0F))
            }
        }.addOnFailureListener {
            // Failures go to the shared error subject, not to this subscriber's onError.
            faceDetectionErrorsSubscription.onNext(FaceDetectionError(it.message ?: ""))
        }
    }

    private fun Rect.rotate(rotation: Int, previewWidth: Int, previewHeight: Int): Rect {
        // Identifiers 0 to 3 match Rotation; any other value leaves the box unchanged.
        when (Rotation.values().find { it.identifier == rotation }) {
            Rotation.ANGLE_90 -> {
                // Swaps axes against previewWidth: with previewWidth 640 and a box at left 10, top
                // 20, width 100, height 50, the result is left 570, top 10, right 620, bottom 110.
                this.set(previewWidth - this.top - this.height(), this.left, previewWidth - this.top, this.left + this.width())
            }
            Rotation.ANGLE_180 -> {
                // Keeps left and right and mirrors top and bottom in previewHeight: with height
                // 480, a top of 20 and box height 50 become top 410 and bottom 460.
                this.set(this.left, previewHeight - this.top - this.height(), this.right, previewHeight - this.top)
            }
            Rotation.ANGLE_270 -> {
                this.set(this.top, this.left, this.top + this.height(), this.left + this.width())
            }
            else -> {}
        }

        return this
    }

    open fun detect(faceDetectionFrame: FaceDetectionFrame, detectionMode: Int = FaceDetectorOptions.PERFORMANCE_MODE_FAST): Publisher<FaceDetectionData> {
        return Publisher<FaceDetectionData> { subscriber ->
            val detector: FaceDetectorType = if (detectionMode == FaceDetectorOptions.PERFORMANCE_MODE_FAST) {
                getFastDetector()
            } else {
                getAccurateDetector()
            }

            val image = InputImage.fromByteArray(
                faceDetectionFrame.yuv,
                faceDetectionFrame.previewWidth,
                faceDetectionFrame.previewHeight,
                faceDetectionFrame.rotation * ROTATION_MULTIPLIER,
                ImageFormat.NV21
            )

            guardForDetectorException {
                val task: Task<List<Face>> = detector.process(image)
                addSuccessAndFailureListeners(
                    task,
                    faceDetectionFrame.rotation,
                    faceDetectionFrame.previewWidth,
                    faceDetectionFrame.previewHeight,
                    subscriber
                )
            }
        }
    }

    /**
     * The clients closed here are the cached ones from the getters. The subjects are recreated so that
     * later subscribers get new streams.
     */
    open fun close() {
        // If no client is cached yet, the getter builds one here before closing it; clearing the
        // fields afterwards makes the next detect build fresh clients.
        getFastDetector()?.close()
        getAccurateDetector()?.close()
        fastDetector = null
        accurateDetector = null
        faceDetectionSubject = PublishSubject.create()
        faceTrackingSubject = PublishSubject.create()
    }

    private enum class Rotation(val identifier: Int) {
          ANGLE_0(0)
        , ANGLE_90(1)
        , ANGLE_180(2)
        , ANGLE_270(3)
    }

    companion object {
        const val ROTATION_MULTIPLIER = 90
    }
}
