// Stand-in for the identity-capture SDK's extension helpers (the SDK is not served).
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.ResponseBody

/** The toolbar's navigation (back) button: the image button that shows its navigation icon. */
fun Toolbar.findBackButtonInToolbar(): View? {
    val icon = navigationIcon ?: return null
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ImageButton && child.drawable === icon) return child
    }
    return null
}

fun View.setDefaultAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}

fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/** Writes the body to the file and emits the file once it is complete. */
fun ResponseBody.saveFile(file: File): Observable<File> = Observable.fromCallable {
    byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
    file
}

/** Works on the IO scheduler and delivers on the main thread. */
fun <T> Single<T>.subscribeAndObserve(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
