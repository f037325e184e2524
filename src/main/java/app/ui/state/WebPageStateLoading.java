/*
 * Data-free loading marker for WebPageState, used through its static instance. Every instance
 * equals every other one.
 */
package app.ui.state;

public final class WebPageStateLoading extends WebPageState {
    public static final WebPageStateLoading instance = new WebPageStateLoading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WebPageStateLoading)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats all instances as one value.
        return -1256642160;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
