/*
 * Holds the metering state for one camera controller: an active flag, a request template,
 * AE/AF/AWB region arrays and a pending completer. triggerAfAe builds a single-shot request from
 * that template and submits it through the controller.
 */
package app.camera.internal;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import capture.CaptureConfigBuilder;
import options.OptionsBuilder;

import java.util.Collections;

public final class MeteringState {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    /**
     * Volatile, so readers on other threads see activation changes without locking.
     */
    public volatile boolean active;
    public MeteringRectangle[] aeRegions;
    public MeteringRectangle[] afRegions;
    public MeteringRectangle[] awbRegions;
    public final CameraController camera;
    public androidx.concurrent.futures.b_2 completer;
    public FocusCallback focusState;
    public int templateType;

    public MeteringState(CameraController camera) {
        this.active = false;
        this.templateType = 1;
        this.focusState = null;
        // All three region arrays start as one shared empty array instead of null.
        this.aeRegions = EMPTY_RECTANGLES;
        this.afRegions = EMPTY_RECTANGLES;
        this.awbRegions = EMPTY_RECTANGLES;
        this.completer = null;
        this.camera = camera;
    }

    /**
     * Does nothing while inactive; each requested trigger is set to value 2, and with both flags
     * false, a request with no options is still submitted.
     */
    public final void triggerAfAe(boolean triggerAf, boolean triggerAe) {
        if (!this.active) {
            return;
        }
        CaptureConfigBuilder builder = new CaptureConfigBuilder();
        builder.singleShot = true;
        builder.templateType = this.templateType;
        OptionsBuilder options = new OptionsBuilder(0);
        if (triggerAf) {
            options.set(CaptureRequest.CONTROL_AF_TRIGGER, Integer.valueOf(2));
        }
        if (triggerAe) {
            options.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, Integer.valueOf(2));
        }
        builder.addOptions(options.build());
        this.camera.submitCaptureRequests(Collections.singletonList(builder.build()));
    }
}
