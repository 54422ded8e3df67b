/*
 * Shows a one-button alert dialog from any Context, and uses the generic network error strings as
 * the title and message when the caller omits them.
 */
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ixsafen.android.sdk.capture.R

fun Context.showErrorDialog(
    message: String = getString(R.string.ixsafen_generic_error_network_detail),
    title: String = getString(R.string.ixsafen_generic_error_network_title)
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ixsafen_ok) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
}
