/*
 * Abstraction that turns a TotalCaptureResult into an AsyncResult, with an availability check and
 * a reset.
 */
package app.camera.internal;

import android.hardware.camera2.TotalCaptureResult;

import future.AsyncResult;

public interface CaptureResultTracker {
    boolean isAvailable();

    AsyncResult buildResult(TotalCaptureResult totalCaptureResult);

    void reset();
}
