/*
 * Data-free EbayState marker, used through its static instance, and every instance is equal. Its
 * text form is CheckOnEbayWebView, which differs from the class name.
 */
package app.ui.state;

public final class EbayStateCheckOnWebView extends EbayState {
    public static final EbayStateCheckOnWebView instance = new EbayStateCheckOnWebView();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EbayStateCheckOnWebView)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash agrees with equals, which treats all instances as one value.
        return -559839343;
    }

    @Override
    public final String toString() {
        return "CheckOnEbayWebView";
    }
}
