/*
 * Runnable that releases its ImageReaderHandle when run; caseId is stored and switched on, but
 * every branch calls release() in the same way.
 */
package app.camera.internal;

import core.ImageReaderHandle;

public final class ReleaseRunnable implements Runnable {
    public final int caseId;
    public final ImageReaderHandle owner;

    public ReleaseRunnable(ImageReaderHandle owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ImageReaderHandle target = this.owner;
        switch (this.caseId) {
            case 0:
                target.release();
                return;
            case 1:
                target.release();
                return;
            default:
                target.release();
                return;
        }
    }
}
