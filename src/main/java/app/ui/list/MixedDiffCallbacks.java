package app.ui.list;

public abstract class MixedDiffCallbacks {
    /**
     * Kind 0 selects the NativeAdItem branches of MixedDiffCallback.
     */
    public static final MixedDiffCallback coinCallback = new MixedDiffCallback(0);
}
