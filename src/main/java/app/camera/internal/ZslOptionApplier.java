/*
 * Extends the base capture option applier for image-capture configs: after the base options are
 * applied, it can add a CONTROL_ENABLE_ZSL setting derived from the capture mode. That setting is
 * written only when the device reports ZslControlQuirk.
 */
package app.camera.internal;

import android.hardware.camera2.CaptureRequest;

import capture.CaptureConfigBuilder;
import capture.ImageCaptureSettings;
import capture.OptionKey;
import capture.ReadableSettings;
import capture.UseCaseSettings;
import options.OptionsBuilder;
import quirks.DeviceQuirks;
import quirks.ZslControlQuirk;
import workaround.WorkaroundSelector;

public final class ZslOptionApplier extends CaptureOptionApplier {
    /**
     * Shared instance built with WorkaroundSelector(3).
     */
    public static final ZslOptionApplier DEFAULT = new ZslOptionApplier(new WorkaroundSelector(3));
    public final WorkaroundSelector converter;

    public ZslOptionApplier(WorkaroundSelector converter) {
        this.converter = converter;
    }

    @Override
    public final void applyOptions(UseCaseSettings config, CaptureConfigBuilder builder) {
        // The base options go in first, so the ZSL setting added below comes after them in the
        // builder.
        super.applyOptions(config, builder);
        if (!(config instanceof ImageCaptureSettings)) {
            // Any config other than ImageCaptureSettings is rejected, after the base options have
            // already been applied.
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }
        ReadableSettings settings = (ImageCaptureSettings) config;
        OptionsBuilder options = new OptionsBuilder(0);
        OptionKey captureMode = ImageCaptureSettings.CAPTURE_MODE;
        if (settings.containsOption(captureMode)) {
            int intValue = ((Integer) settings.retrieveOption(captureMode)).intValue();
            this.converter.getClass();
            // With the quirk present, mode 0 sets ZSL on, mode 1 sets it off, and other modes add
            // nothing; with no quirk, nothing is added.
            if ((ZslControlQuirk) DeviceQuirks.get(ZslControlQuirk.class) != null) {
                if (intValue != 0) {
                    if (intValue == 1) {
                        options.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
                    }
                } else {
                    options.set(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
                }
            }
        }
        // Added even when empty, for example when the config has no capture mode.
        builder.addOptions(options.build());
    }
}
