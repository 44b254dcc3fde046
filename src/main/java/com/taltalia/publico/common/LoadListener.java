/*
 * Callback that receives the outcome of a load as a QvResult.
 */
package com.taltalia.publico.common;

import com.taltalia.publico.entity.QvResult;

public interface LoadListener<T> {
    void onResult(QvResult<T> result);
}
