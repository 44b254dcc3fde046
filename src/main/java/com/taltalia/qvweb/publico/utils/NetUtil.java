/*
 * Turns the platform's default-network callbacks into one boolean listener, passing true on
 * onAvailable and false on onLost.
 */
package com.taltalia.qvweb.publico.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public class NetUtil {
    public interface CallBack {
        void isAvailable(boolean available);
    }

    /** Reports each time the phone's default network becomes available or is lost. */
    public static void bindNetState(Context context, CallBack callBack) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each call registers its own callback, so after two calls both listeners hear every
        // change. A switch between networks can report available without a lost before it.
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                callBack.isAvailable(true);
            }

            @Override
            public void onLost(Network network) {
                callBack.isAvailable(false);
            }
        });
    }
}
