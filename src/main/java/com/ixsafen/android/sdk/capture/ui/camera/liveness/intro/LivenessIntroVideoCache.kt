/*
 * Keeps one intro video as a fixed file in the app's private files directory, so it can be reused
 * without another download.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.intro

import android.content.Context

import com.ixsafen.android.sdk.capture.utils.saveFile

import io.reactivex.Observable

import java.io.File
import java.io.IOException

import okhttp3.ResponseBody

internal open class LivenessIntroVideoCache(
    private val context: Context
) {

    private val cachedVideoFile by lazy {
        File(context.filesDir, "IXSAFEN_LIVENESS_INTRO.mp4")
    }

    /**
     * The existence check happens when get() is called, not on subscription; a missing file gives
     * an Observable that completes with no items.
     */
    open fun get(): Observable<File> = if (cachedVideoFile.exists()) Observable.just(cachedVideoFile) else Observable.empty()
    @Throws(IOException::class)
    open fun put(responseBody: ResponseBody): Observable<File> = responseBody.saveFile(cachedVideoFile)
    /**
     * The argument to Observable.just is evaluated right away, so the file is deleted when
     * delete() is called; it emits true if there was no file.
     */
    open fun delete(): Observable<Boolean> = Observable.just(if (cachedVideoFile.exists()) cachedVideoFile.delete() else true)
}
