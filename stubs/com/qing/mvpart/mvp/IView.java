// Stand-in for the view interface of the MVP library com.qing.mvpart (com.qing.mvpart.mvp.IView), which no
// public registry serves: only the members the app calls.
package com.qing.mvpart.mvp;

import android.app.Activity;

public interface IView {
    void showLoading(boolean cancelable);

    void hideLoading();

    Activity getActivity();
}
