package app.ui.list;

/**
 * Abstract only to hold the shared callback; one instance serves every list.
 */
public abstract class NativeAdItemDiff {
    /**
     * Kind 0 selects the NativeAdItem branches of MixedDiffCallback.
     */
    public static final MixedDiffCallback callback = new MixedDiffCallback(0);
}
