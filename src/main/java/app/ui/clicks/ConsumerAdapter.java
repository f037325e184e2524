/*
 * Adapts a Callback to the ValueConsumer interface: accept hands each received value straight to
 * the stored callback.
 */
package app.ui.clicks;

import checks.Checks;

import consumers.ValueConsumer;

import functions.Callback;

public final class ConsumerAdapter implements ValueConsumer {

    public final Callback callback;

    public final int kind;

    /**
     * kind only selects a switch branch in accept, and both branches do the same thing, so any int
     * value behaves the same.
     */
    public ConsumerAdapter(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Callback callback = this.callback;
        // Every kind forwards the value to the callback.
        switch (kind) {
            case 0:
                Checks.checkParam("$tmp0", callback);
                callback.invoke(obj);
                return;
            default:
                Checks.checkParam("$tmp0", callback);
                callback.invoke(obj);
                return;
        }
    }
}
