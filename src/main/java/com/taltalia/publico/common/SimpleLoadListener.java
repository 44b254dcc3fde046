/*
 * Single-method callback reporting the outcome of a load as an integer code.
 */
package com.taltalia.publico.common;

public interface SimpleLoadListener {
    void onResult(int code);
}
