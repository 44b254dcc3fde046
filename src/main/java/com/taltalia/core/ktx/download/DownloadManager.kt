/*
 * Keeps the disposables of running downloads in a copy-on-write list. On an account change, it
 * disposes every one and empties the list.
 */
package com.taltalia.core.ktx.download

import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList

/** The account's running downloads; they end when the signed-in account changes. */
object DownloadManager {
    private val running = CopyOnWriteArrayList<Disposable>()

    fun add(download: Disposable) {
        running.add(download)
    }

    fun onAccountChange() {
        running.forEach { it.dispose() }
        running.clear()
    }
}
