/*
 * Single-method callback reporting whether an asynchronous step succeeded or failed.
 */
package com.velrerel.laohu.api;

public interface BooleanCallback {

    void onResult(boolean success);
}
