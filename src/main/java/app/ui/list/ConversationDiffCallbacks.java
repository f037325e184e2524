package app.ui.list;

public abstract class ConversationDiffCallbacks {
    /**
     * Kind 1 selects the DetectResult branches, which match items by page URL.
     */
    public static final MixedDiffCallback userCallback = new MixedDiffCallback(1);
}
