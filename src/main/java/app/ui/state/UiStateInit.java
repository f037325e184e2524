/*
 * Data-free initial marker for UiState, used through its static instance. Any two instances
 * compare equal, and its text form is Init.
 */
package app.ui.state;

public final class UiStateInit extends UiState<Object> {
    public static final UiStateInit instance = new UiStateInit();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UiStateInit)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash is consistent with equals treating every instance as the same value.
        return 1876801454;
    }

    @Override
    public final String toString() {
        return "Init";
    }
}
