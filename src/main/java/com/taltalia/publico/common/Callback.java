/*
 * Callback taking a single item of type T per invocation.
 */
package com.taltalia.publico.common;

/** Receives each item of a running task as it arrives. */
public interface Callback<T> {
    void onCallback(T data);
}
