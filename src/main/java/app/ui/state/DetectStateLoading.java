/*
 * Data-free loading marker for DetectState, used through its static instance. Every instance
 * equals every other one.
 */
package app.ui.state;

public final class DetectStateLoading extends DetectState {
    public static final DetectStateLoading instance = new DetectStateLoading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DetectStateLoading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, which treats all instances as one value.
        return -1506719362;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
