/*
 * Shares one MixedDiffCallback of kind 2, which matches Discover items by id.
 */
package app.ui.list;

public abstract class DiscoverDiff {
    public static final MixedDiffCallback callback = new MixedDiffCallback(2);
}
