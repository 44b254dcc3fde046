/*
 * Maps each Long, which is ignored, to the OAuth manager's access token while the observable isn't
 * stopped, and to an empty string afterwards.
 */
package com.taltalia.shadow.mqtt

import com.taltalia.publico.entity.QvObservable
import com.taltalia.qvweb.oauth.QvOAuthManager
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class RealConnectTokenFetcher(private val observable: QvObservable) : (Long) ->
ObservableSource<out String> {
    override fun invoke(it: Long): ObservableSource<out String> {
        // The stop flag is read again on each call.
        return if (!observable.isStop)
            QvOAuthManager.getInstance().accessToken
        else
            Observable.just("")
    }
}
