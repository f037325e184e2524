/*
 * Data-free loading marker for UiState, used through its static instance. Every instance equals
 * every other one.
 */
package app.ui.state;

public final class UiStateLoading extends UiState<Object> {
    public static final UiStateLoading instance = new UiStateLoading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UiStateLoading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays in line with equals, under which all instances are one value.
        return -1703730722;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
