/*
 * Data-free loading marker for EbayState, used through its static instance. Every instance equals
 * every other one.
 */
package app.ui.state;

public final class EbayStateLoading extends EbayState {
    public static final EbayStateLoading instance = new EbayStateLoading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EbayStateLoading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, which treats all instances as one value.
        return -571627672;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
