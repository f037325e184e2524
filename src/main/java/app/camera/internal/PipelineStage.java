/*
 * Builds and runs one still-capture request as a chain of futures on the capture pipeline's
 * executor. apply assembles a Pipeline from the session's CapturePipeline and fills its task list
 * with pre-capture steps chosen by mode, flash support and template. It then waits on those steps
 * and submits the capture tasks. The returned future comes from the final submit step, with a
 * listener holding the pipeline's AE mode override attached after it.
 */
package app.camera.internal;

import chain.Function;
import chain.FutureChain;

import java.util.List;
import java.util.concurrent.Executor;

import listenable.Future;

import shared.Checks;

public final class PipelineStage
        implements Function {

    public final CameraSession      session;
    public final List               tasks;
    public final int                mode;
    public final int                flags;
    public final int                templateType;

    public PipelineStage(CameraSession session, List tasks, int mode, int flags, int templateType) {
        this.session = session;
        this.tasks = tasks;
        this.mode = mode;
        this.flags = flags;
        this.templateType = templateType;
    }

    @Override
    public final  Future apply(Object o) {
        final CapturePipeline pc = session.capturePipeline;
        final quirks.FlashWorkaround afState = new quirks.FlashWorkaround(pc.cameraQuirks, 1);
        final Pipeline proc = new Pipeline(pc.template, pc.executor, pc.control, pc.isLegacyDevice, afState);
        List preCapturers = proc.tasks;
        // Mode 0 puts an AfTask in the list ahead of any flash task added below.
        if (this.mode == 0) {
            CameraSession cb = pc.control;
            preCapturers.add(new AfTask(cb));
        }
        if (pc.flashAvailable) {
            // The torch path is taken when the torch quirk is active, the pipeline template is 3
            // or templateType is 1; otherwise an AE pre-capture task shares afState with the
            // pipeline.
            boolean isAfAutoModeStatic = (pc.torchQuirk.active || (pc.template == 3) || this.templateType == 1);
            int tag = this.flags;
            CameraSession sessionCallback = pc.control;
            if (isAfAutoModeStatic) {
                preCapturers.add(new TorchTask(sessionCallback, tag, pc.executor));
            } else {
                preCapturers.add(new AePreCaptureTask(sessionCallback, tag, afState));
            }
        }
        Future preCaptureFuture = Checks.immediateFuture(null);
        if (!preCapturers.isEmpty()) {
            final AeModeOverride flash = proc.aeModeOverride;
            if (flash.isEnabled()) {
                // A zero timeout and a null checker make this listener complete on the first
                // capture result it is handed, so the pre-capture steps start after one result has
                // arrived.
                TimeoutCaptureListener listener = new TimeoutCaptureListener(0L, null);
                proc.control.addCaptureResultListener(listener);
                preCaptureFuture = listener.future;
            } else {
                preCaptureFuture = Checks.immediateFuture(null);
            }
            FutureChain chain = FutureChain.from(preCaptureFuture);
            Executor    captureExecutor = proc.executor;
            int         flags$2          = this.flags;
            preCaptureFuture = chain
                .transformAsync(new PreCaptureFunction(proc, flags$2), captureExecutor)
                .transformAsync(new steps.PipelineStep(0, proc), captureExecutor);
        }
        FutureChain chain = FutureChain.from(preCaptureFuture);
        Executor executor   = proc.executor;
        // The submit step runs whether or not pre-capture tasks existed; with none it starts from
        // an immediate null future.
        chain = chain.transformAsync(new SubmitFunction(proc, this.tasks, this.flags), executor);
        final AeModeOverride flash = proc.aeModeOverride;
        androidx.activity.b_2 monitor      = new androidx.activity.b_2(6, flash);
        chain.addListener(monitor, executor);
        return Checks.nonCancellationPropagating(chain);
    }
}
