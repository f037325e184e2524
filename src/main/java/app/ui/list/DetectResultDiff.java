package app.ui.list;

/**
 * Abstract only to hold the shared callback; one instance serves every list.
 */
public abstract class DetectResultDiff {
    /**
     * Kind 1 selects the DetectResult branches, which match items by page URL.
     */
    public static final MixedDiffCallback callback = new MixedDiffCallback(1);
}
