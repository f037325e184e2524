/*
 * Reacts to a state change by rebuilding the session config held in ResumeState. When the listener
 * is a MeteringController whose camera reports the metering use case attached, it queues a b_2
 * runnable on camera.Z with that camera's id, config and config factory.
 */
package app.camera.internal;

import java.util.concurrent.ExecutionException;

public final class ResumeHandler
        implements impl.StateCallback {

    public final ResumeState state;

    public ResumeHandler(ResumeState state) {
        this.state = state;
    }

    @Override
    public final void onStateChanged() {
        final ResumeState state = this.state;
        // The config is rebuilt before the listener check, so it is refreshed even when no
        // controller is set.
        state.sessionConfig = state.createSessionConfig();
        MeteringController controller = (MeteringController) state.listener;
        if (controller != null) {
            final androidx.camera.camera2.internal.h_2 camera = controller.camera;
            boolean        isAttached;
            try {
                // get() blocks this thread until the check finishes; an interrupt or a failed
                // check surfaces as a RuntimeException.
                isAttached = (Boolean) adapter.FutureAdapter.getFuture(new MeteringController(camera)).get();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException("Unable to check if MeteringRepeating is attached.", e);
            }
            if (isAttached) {
                final ResumeState sessionConfigAdapter     = camera.C0;
                impl.SessionConfig sessionConfig = (impl.SessionConfig) sessionConfigAdapter.sessionConfig;
                MeteringConfig    useCaseConfigFactory = (MeteringConfig) sessionConfigAdapter.configFactory;
                String  cameraId             = androidx.camera.camera2.internal.h_2.u(sessionConfigAdapter);
                camera.Z.execute(new androidx.camera.camera2.internal.b_2(camera, cameraId, sessionConfig, useCaseConfigFactory, 1));
            }
        }
    }
}
