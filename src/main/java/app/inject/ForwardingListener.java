/*
 * Combines a success listener and a failure listener into one object, so a single instance can be
 * registered for both callbacks; each callback goes straight to the matching wrapped listener.
 */
package app.inject;

import events.ErrorInfo;
import listeners.LoadFailureListener;
import listeners.LoadSuccessListener;

public final class ForwardingListener implements LoadSuccessListener, LoadFailureListener {
    public final LoadSuccessListener firstListener;
    public final LoadFailureListener secondListener;

    public ForwardingListener(LoadSuccessListener listener1, LoadFailureListener listener2) {
        this.firstListener = listener1;
        this.secondListener = listener2;
    }

    @Override
    public final void onLoaded(BaseBindingActivity activity) {
        firstListener.onLoaded(activity);
    }

    @Override
    public final void onFailed(ErrorInfo error) {
        secondListener.onFailed(error);
    }
}
