/*
 * Immutable pair of integer width and height with data-class equality and copy.
 */
package com.ixsafen.android.sdk.capture.ui

data class Size(val width: Int, val height: Int)
