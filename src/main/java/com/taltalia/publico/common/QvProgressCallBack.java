/*
 * Callback for a long device task: repeated progress values, then success or a failure code.
 */
package com.taltalia.publico.common;

/** Progress (0-99) of a long device task such as an upgrade or a format. */
public interface QvProgressCallBack {
    void onProgress(int progress);

    void onSuccess();

    void onFail(int code);
}
