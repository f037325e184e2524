/*
 * Handles Handler messages by mode: mode 0 recycles the Resource carried by a message whose what
 * is 1 and reports it as handled, and any other message returns false.
 */
package app.imageload;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int mode;

    public MessageCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (mode) {
            case 0: {
                if (message.what == 1) {
                    Resource result = (Resource) message.obj;
                    result.recycle();
                    return true;
                }
                return false;
            }
            // Every mode other than 0 lands here; a what outside 0 and 1 returns false, so the
            // Handler goes on to process the message itself.
            default:
                int what = message.what;
                if (what == 0) {
                    androidx.activity.f_2.p(message.obj);
                    throw null;
                } else if (what == 1) {
                    androidx.activity.f_2.p(message.obj);
                    throw null;
                } else {
                    return false;
                }
        }
    }
}
