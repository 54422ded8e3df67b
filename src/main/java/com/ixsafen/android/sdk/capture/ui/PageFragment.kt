/*
 * Base for page fragments: on every resume it moves accessibility focus to the toolbar's back
 * button, if one is found.
 */
package com.ixsafen.android.sdk.capture.ui

import androidx.appcompat.widget.Toolbar

import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.utils.findBackButtonInToolbar
import com.ixsafen.android.sdk.capture.utils.setDefaultAccessibilityFocus

abstract class PageFragment : BaseFragment() {

    override fun onResume() {
        super.onResume()
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        // The activity must hold a view with id toolbar, or the not-null assertion throws; a
        // missing back button is skipped.
        toolbar!!.findBackButtonInToolbar()?.setDefaultAccessibilityFocus()
    }
}
