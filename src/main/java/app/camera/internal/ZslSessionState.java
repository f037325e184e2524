/*
 * Per-camera record of ZSL support and session state. The constructor computes two support flags
 * from the camera characteristics and the device quirks. The active and paused flags, the surfaces
 * and the image writer start unset and are held here for later use.
 */
package app.camera.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import characteristics.CharacteristicsWrapper;
import core.ImageBuffer;
import core.ImageReaderHandle;
import core.ReprocessInput;
import quirks.DeviceQuirks;
import quirks.ZslFeatureQuirk;

public final class ZslSessionState {
    public ImageBuffer captureSurface;
    public boolean hasZslCapability;
    public boolean hasRequiredFeature;
    public boolean active;
    public final CharacteristicsWrapper characteristics;
    public boolean paused;
    public ReprocessInput reprocessSurface;
    public ImageReaderHandle surfaceConfig;
    public ImageWriter imageWriter;
    public final com.google.android.gms.cloudmessaging.j_2 lazyExecutor;

    public ZslSessionState(CharacteristicsWrapper characteristics) {
        this.active = false;
        this.paused = false;
        this.hasZslCapability = false;
        this.hasRequiredFeature = false;
        this.characteristics = characteristics;
        // A null capabilities array leaves the flag false; otherwise, the scan stops at the first
        // entry equal to 4.
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        boolean hasCapability = false;
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == 4) {
                    hasCapability = true;
                    break;
                }
            }
        }
        this.hasZslCapability = hasCapability;
        boolean hasQuirk = false;
        // True only when DeviceQuirks reports a ZslFeatureQuirk.
        if (DeviceQuirks.get(ZslFeatureQuirk.class) != null) {
            hasQuirk = true;
        }
        this.hasRequiredFeature = hasQuirk;
        // Built once per state object, around a SelectorFunction(5).
        this.lazyExecutor = new com.google.android.gms.cloudmessaging.j_2(new SelectorFunction(5));
    }
}
