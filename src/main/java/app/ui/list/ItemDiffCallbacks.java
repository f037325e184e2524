package app.ui.list;

public abstract class ItemDiffCallbacks {
    /**
     * Kind 2 selects the Discover branches, which match items by id and compare their content.
     */
    public static final MixedDiffCallback pairCallback = new MixedDiffCallback(2);
}
