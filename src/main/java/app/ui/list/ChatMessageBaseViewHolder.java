/*
 * Base for chat rows built on a ConstraintLayout; ChatAdapter calls bind with the ChatMessage at
 * each position.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.base.data.domain.model.ChatMessage;

public abstract class ChatMessageBaseViewHolder extends RecyclerView.ViewHolder {

    public ChatMessageBaseViewHolder(ConstraintLayout layout) {
        super(layout);
    }

    public abstract void bind(ChatMessage item);
}
