package app.ui.list;

import com.base.data.domain.model.Conversation;
import com.google.android.gms.internal.play_billing.s_2;

import util.Checks;

/**
 * Here s matches items by id, while t requires whole-object equality.
 */
public final class ConversationDiffCallback extends s_2 {

    public static final ConversationDiffCallback INSTANCE = new ConversationDiffCallback();

    @Override
    public final boolean s(Object obj, Object obj2) {
        Conversation oldItem = (Conversation) obj;
        Conversation newItem = (Conversation) obj2;
        // The ids are compared with ==, not with an equality call.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public final boolean t(Object obj, Object obj2) {
        Conversation oldItem = (Conversation) obj;
        Conversation newItem = (Conversation) obj2;
        return Checks.areEqual(oldItem, newItem);
    }
}
