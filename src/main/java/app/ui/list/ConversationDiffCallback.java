/*
 * Tells DiffUtil how to compare Conversation rows: a row keeps its identity while its id is
 * unchanged, and it is rebound only when the whole object no longer equals the old one.
 */
package app.ui.list;

import com.base.data.domain.model.Conversation;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Items match by id; their contents match by whole-object equality.
 */
public final class ConversationDiffCallback extends DiffUtil.ItemCallback<Conversation> {

    /**
     * Holds no state, so this one shared instance can serve any number of lists.
     */
    public static final ConversationDiffCallback INSTANCE = new ConversationDiffCallback();

    @Override
    public final boolean areItemsTheSame(Conversation oldItem, Conversation newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean areContentsTheSame(Conversation oldItem, Conversation newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
