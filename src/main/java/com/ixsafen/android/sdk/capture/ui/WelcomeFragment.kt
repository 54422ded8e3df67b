/*
 * Shows the welcome screen: a title, a subtitle, a numbered list of flow steps and a Next button.
 * createInstance turns each configured capture step into a localized line, stored in the arguments
 * bundle under an indexed key. onCreateView reads those keys back in order, builds one
 * BulletStepView per entry and wires the button to nextAction. Dependencies are injected while the
 * view is created, and onStart reports the screen through the presenter.
 */
package com.ixsafen.android.sdk.capture.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.ui.CaptureType.DOCUMENT
import com.ixsafen.android.sdk.capture.ui.CaptureType.FACE
import com.ixsafen.android.sdk.capture.ui.CaptureType.VIDEO
import com.ixsafen.android.sdk.capture.ui.options.WelcomeScreenOptions
import com.ixsafen.android.sdk.capture.ui.widget.Button
import com.ixsafen.android.sdk.capture.utils.screenHeight

import javax.inject.Inject

class WelcomeFragment : PageFragment() {
    /**
     * Assigned only inside onCreateView, and only when arguments are present; onStart reads it
     * afterwards.
     */
    @Inject lateinit var presenter: WelcomePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ixsafen_fragment_bulleted_message, container, false)
        // All content setup, including injection, runs only when arguments are set, which
        // createInstance always does.
        arguments?.let { bundle ->
            SdkController.getInstance().getSdkComponent().inject(this)

            view.findViewById<TextView>(R.id.title)!!.text = getString(R.string.ixsafen_welcome_title)
            view.findViewById<TextView>(R.id.subtitle)!!.text = getString(R.string.ixsafen_welcome_subtitle)
            // bundle.size() counts keys, and createInstance writes one key per flow step, so this
            // loops over keys FLOW_STEPS_0 to FLOW_STEPS_(n-1); displayed numbers are 1-based.
            for (i in 0 until bundle.size()) {
                val message = bundle.getString("$FLOW_STEPS_PARAM$i")!!
                val bulletStepView = BulletStepView(view.context)
                bulletStepView.setStepInfo(i + 1, message)
                // With three steps, step 1 gets hideSeparator(true), step 2 is left as is, and
                // step 3 gets hideSeparator(false); with one step it also gets the forward arrow
                // icon and ends with hideSeparator(false).
                if (i == 0) {
                    bulletStepView.hideSeparator(true)
                    if (bundle.size() == 1) {
                        bulletStepView.setIcon(R.drawable.ixsafen_arrow_forward_white)
                        bulletStepView.hideSeparator(false)
                    }
                } else if (i == bundle.size() - 1) {
                    bulletStepView.hideSeparator(false)
                }
                view.findViewById<LinearLayout>(R.id.stepsContainer)!!.addView(bulletStepView)
            }
            view.findViewById<Button>(R.id.next)!!.setOnClickListener { nextAction() }
            // Caps the button at half the screen height, for example 1000 px on a 2000 px screen.
            view.findViewById<Button>(R.id.next)!!.maxHeight = view.context.screenHeight() / 2
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen reports it again.
        presenter.trackWelcome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView returns, so this label is set whether or not
        // arguments were present.
        requireView().findViewById<Button>(R.id.next)!!.text = view.context.getString(R.string.ixsafen_welcome_button_primary)
    }

    companion object {
        @Suppress("SpellCheckingInspection")
        private const val FLOW_STEPS_PARAM = "FLOW_STEPS_"

        @JvmStatic
        fun createInstance(context: Context, welcomeScreenOptions: WelcomeScreenOptions): WelcomeFragment {
            return WelcomeFragment().apply {
                arguments = Bundle().apply {
                    // The index of each step in flowSteps becomes its key suffix, which keeps the
                    // list order when onCreateView reads the keys back.
                    welcomeScreenOptions.flowSteps.forEachIndexed { i, captureStep ->
                        when (captureStep) {
                            DOCUMENT -> putString("$FLOW_STEPS_PARAM$i", context.getString(R.string.ixsafen_welcome_list_item_doc))
                            FACE -> putString("$FLOW_STEPS_PARAM$i", context.getString(R.string.ixsafen_welcome_list_item_selfie))
                            VIDEO -> putString("$FLOW_STEPS_PARAM$i", context.getString(R.string.ixsafen_welcome_list_item_video))
                        }
                    }
                }
            }
        }
    }
}
