/*
 * Holds the one MixedDiffCallback instance, built with 3, that ChatAdapter passes to ListAdapter.
 */
package app.ui.list;

public abstract class ChatMessageDiff {

    public static final MixedDiffCallback callback = new MixedDiffCallback(3);
}
