/*
 * Decides for each capture result it is given whether waiting is over, and passes the outcome to a
 * completer. That outcome is null after a timeout measured in sensor time, or the result itself
 * once the optional checker accepts it. The first non-null sensor timestamp seen anchors the
 * timeout.
 */
package app.camera.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.google.android.gms.internal.measurement.e4_2;

public final class TimeoutCaptureListener
        implements CaptureChecker {

    public volatile         Long    firstTimestamp = null;
    public final            long    timeoutNanos;
    public final           CheckerType checker;
    public final   pending.FutureHolder future;
    public          androidx.concurrent.futures.b_2 completer;

    public TimeoutCaptureListener(long timeoutNanos, ResultChecker checker) {
        this.timeoutNanos = timeoutNanos;
        this.checker = checker;
        this.future = adapter.FutureAdapter.getFuture(new ConversationDaoImpl(2, this));
    }

    @Override
    public final boolean isCaptureComplete(TotalCaptureResult totalCaptureResult) {
        Long timestamp = totalCaptureResult.get(CaptureResult.SENSOR_TIMESTAMP);
        // Only the first non-null timestamp is kept; volatile makes it visible to later calls made
        // on other threads.
        if ((timestamp != null) && (this.firstTimestamp == null)) {
            this.firstTimestamp = timestamp;
        }
        Long first = this.firstTimestamp;
        long timeout = this.timeoutNanos;
        // A zero timeout disables this branch; with timeout 1000000000 and first 5000000000, a
        // result at 6200000000 (1.2 s later) completes with null and ends the wait.
        if ((0L != timeout) && (first != null) && (timestamp != null) && ((timestamp - first) > timeout)) {
            this.completer.a(null);
            e4_2.m("Camera2CapturePipeline", "Wait for capture result timeout, current:" + timestamp + " first: " + first);
            return true;
        }
        CheckerType checker = this.checker;
        // Kind 1 requires is3AConverged with false, any other kind is3AConverged with true; a null
        // checker accepts the first result.
        if (checker != null) {
            boolean isComplete = true;
            switch (((ResultChecker) checker).kind) {
                 case 1: {
                     int pipelineTimeout = Pipeline.checkTimeout;
                     isComplete = CapturePipeline.is3AConverged(totalCaptureResult, false);
                     break;
                 }
                 default: {
                     int torchTimeout = TorchTask.checkTimeout;
                     isComplete = CapturePipeline.is3AConverged(totalCaptureResult, true);
                     break;
                 }
            }
            // Returning false keeps the listener waiting for later results without touching the
            // completer.
            if (!isComplete) {
                return false;
            }
        }
        this.completer.a(totalCaptureResult);
        return true;
    }
}
