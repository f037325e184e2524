/*
 * Data-free loading marker for CurrencyState, used through its static instance. Any two instances
 * of this class compare equal.
 */
package app.ui.state;

public final class CurrencyStateLoading extends CurrencyState {
    public static final CurrencyStateLoading instance = new CurrencyStateLoading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CurrencyStateLoading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats every instance as the
        // same value.
        return -175401415;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
