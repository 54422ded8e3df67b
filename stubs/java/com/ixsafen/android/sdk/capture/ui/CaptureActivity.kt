// Stand-in for the identity-capture SDK's capture screen (the SDK is not served). The flow opens
// with the SDK's WelcomeFragment; its next action runs each capture step of the configured flow
// through the device's camera app (a photo for a document or selfie, a video for a video selfie),
// and ends with the result IxsafenFactory's client maps: RESULT_OK with the completed steps,
// RESULT_CANCELED when the user leaves, or an error message when no camera app can capture.
package com.ixsafen.android.sdk.capture.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.ui.camera.face.FaceCaptureStep
import com.ixsafen.android.sdk.capture.ui.camera.face.FaceCaptureVariant
import com.ixsafen.android.sdk.capture.ui.options.CaptureScreenStep
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.WelcomeScreenOptions

class CaptureActivity : AppCompatActivity(), BaseFragment.FlowHost {

    private lateinit var captureSteps: List<FlowStep>
    private var currentStep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkController.getInstance().init(this)
        captureSteps = (intent.getSerializableExtra(IxsafenFactory.EXTRA_FLOW_STEPS) as? Array<*>)
            .orEmpty().filterIsInstance<FlowStep>().filter { it is CaptureScreenStep || it is FaceCaptureStep }
        currentStep = savedInstanceState?.getInt(STATE_STEP) ?: 0

        supportActionBar?.hide()
        val toolbar = Toolbar(this).apply {
            id = R.id.toolbar
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { onBackPressed() }
        }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })

        if (savedInstanceState == null) {
            val welcomeOptions = WelcomeScreenOptions(captureSteps.map { step ->
                when {
                    step is CaptureScreenStep -> CaptureType.DOCUMENT
                    (step as FaceCaptureStep).variant == FaceCaptureVariant.VIDEO -> CaptureType.VIDEO
                    else -> CaptureType.FACE
                }
            })
            supportFragmentManager.beginTransaction()
                .replace(container.id, WelcomeFragment.createInstance(this, welcomeOptions))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, currentStep)
    }

    override fun onNextAction() {
        currentStep = 0
        captureNextStep()
    }

    private fun captureNextStep() {
        if (currentStep >= captureSteps.size) {
            setResult(Activity.RESULT_OK, Intent().putExtra(IxsafenFactory.EXTRA_FLOW_STEPS,
                intent.getSerializableExtra(IxsafenFactory.EXTRA_FLOW_STEPS)))
            finish()
            return
        }
        val step = captureSteps[currentStep]
        val action = if (step is FaceCaptureStep && step.variant == FaceCaptureVariant.VIDEO) {
            MediaStore.ACTION_VIDEO_CAPTURE
        } else {
            MediaStore.ACTION_IMAGE_CAPTURE
        }
        try {
            startActivityForResult(Intent(action), REQUEST_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            setResult(Activity.RESULT_FIRST_USER, Intent().putExtra(IxsafenFactory.EXTRA_ERROR, "No camera app to capture with"))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        if (resultCode == Activity.RESULT_OK) {
            currentStep++
            captureNextStep()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        private const val REQUEST_CAPTURE = 1
        private const val STATE_STEP = "ixsafen_capture_step"
    }
}
