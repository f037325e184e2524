/*
 * Shows a chat transcript as a RecyclerView list and diffs each submitted message list with the
 * shared ChatMessageDiff callback. getItemViewType sorts each ChatMessage by participant.
 * onCreateViewHolder inflates the AI or user message layout for that number and wraps its child
 * views in a binding, and onBindViewHolder hands the message to the holder's bind. The AI binding
 * carries copy, premium and name views that the user layout lacks. Both holders receive this
 * adapter, so they can reach the context, enabled flag and click callbacks stored here.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.base.app.ui.adapter.AiMessageHolder;
import com.base.app.ui.chat_ai.chat.ChatAIActivity;
import com.base.data.domain.model.ChatMessage;
import com.base.data.domain.model.ChatParticipant;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ItemMessageBinding;
import app.ui.binding.ListItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

/**
 * Raw ListAdapter, so getItem returns Object and each use below casts it to ChatMessage.
 */
public final class ChatAdapter extends ListAdapter {

    public final Context context;

    public final LayoutInflater inflater;

    /**
     * Not final, so it can change after construction. Nothing in this class calls a notify method
     * when it does, so rows already bound are not redrawn by the change alone.
     */
    public boolean enabled;

    /**
     * Not called in this class; holders can reach it through the adapter reference they are given.
     */
    public final Function1<ChatMessage, Unit> onItemClick;

    public final Function0<Unit> onItemLongClick;

    public ChatAdapter(ChatAIActivity context,
                       boolean enabled,
                       Function1<ChatMessage, Unit> onItemClick,
                       Function0<Unit> onItemLongClick
    ) {
        // The callback is one static instance, so every ChatAdapter shares the same diff rules.
        super(ChatMessageDiff.callback);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces plain substrings in order, every occurrence each time. Example: "**Bold**\n\n*
     * item" becomes "Bold\n\n* item", then "Bold\n\n- item", then "Bold\n- item". Removing "**"
     * first keeps "** x" from turning into "*- x". A run of three newlines becomes two, because
     * the scan does not go back over text it has already replaced.
     */
    public static String formatMarkdown(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return text.replace("**", "").replace("* ", "- ").replace("\n\n", "\n").trim();
    }

    /**
     * AI messages map to 1 and user messages map to 2. onCreateViewHolder relies on these numbers, so both must
     * change together.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = (ChatMessage) getItem(position);
        // A null participant makes the switch below throw NullPointerException before any case is
        // checked.
        ChatParticipant participant = message.getParticipant();
        switch (participant) {
            case AI:
                return 1;
            case USER:
                return 2;
            default:
                // Any participant value added later lands here until a view type is assigned to
                // it.
                throw new IllegalStateException("Unknown participant type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holders made in onCreateViewHolder must extend ChatMessageBaseViewHolder for this
        // cast to pass.
        ChatMessageBaseViewHolder base = (ChatMessageBaseViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        base.bind((ChatMessage) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        String missingMessage = "Missing required view with ID: ";
        // AI message layout: eight child views are required, and the root must be a
        // ConstraintLayout.
        if (viewType == 1) {
            View itemView = this.inflater.inflate(R.layout.item_message, parent, false);
            // missingId is reassigned before each lookup so that when a view is missing, the exception
            // names the id that failed.
            int missingId = R.id.cardview_image;
            CardView cardviewImage = (CardView) ViewBindings.findChildViewById(itemView, missingId);
            if (cardviewImage != null) {
                missingId = R.id.iv_copy;
                ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                if (ivCopy != null) {
                    missingId = R.id.iv_icon;
                    ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(itemView, missingId);
                    if (ivIcon != null) {
                        missingId = R.id.iv_premium;
                        ImageView ivPremium = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                        if (ivPremium != null) {
                            missingId = R.id.iv_sent_image;
                            ImageView ivSentImage = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                            if (ivSentImage != null) {
                                missingId = R.id.tv_content;
                                TextView tvContent = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                if (tvContent != null) {
                                    missingId = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                    if (tvName != null) {
                                        missingId = R.id.view_separator;
                                        View viewSeparator = ViewBindings.findChildViewById(itemView, missingId);
                                        if (viewSeparator != null) {
                                            ItemMessageBinding binding = new ItemMessageBinding((ConstraintLayout) itemView, cardviewImage, ivCopy, ivIcon, ivPremium, ivSentImage, tvContent, tvName, viewSeparator);
                                            // The holder gets this adapter along with the binding,
                                            // so it can read the adapter's state when binding.
                                            return new AiMessageHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null. For example, if everything up to
            // iv_sent_image is found but tv_content is missing, missingId holds R.id.tv_content
            // and the message names it.
            throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
        }
        else if (viewType == 2) {
            // User message layout: five child views, with no copy, premium or name views.
            View itemView = this.inflater.inflate(R.layout.item_user_message, parent, false);
            int missingId = R.id.cardview_image;
            CardView cardviewImage = (CardView) ViewBindings.findChildViewById(itemView, missingId);
            if (cardviewImage != null) {
                missingId = R.id.iv_icon;
                ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(itemView, missingId);
                if (ivIcon != null) {
                    missingId = R.id.iv_sent_image;
                    ImageView ivSentImage = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                    if (ivSentImage != null) {
                        missingId = R.id.tv_content;
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                        if (tvContent != null) {
                            missingId = R.id.view_separator;
                            View viewSeparator = ViewBindings.findChildViewById(itemView, missingId);
                            if (viewSeparator != null) {
                                // The trailing 4 is part of this binding's construction for the
                                // user layout and is passed unchanged.
                                ListItemBinding binding = new ListItemBinding((ConstraintLayout) itemView, cardviewImage, ivIcon, ivSentImage, tvContent, viewSeparator, 4);
                                // The holder gets this adapter so it can use formatMarkdown's
                                // cleaned text alongside the adapter's state.
                                return new UserMessageViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
            // Same failure path as the AI branch: the message names the first id whose lookup
            // returned null.
            throw new NullPointerException(missingMessage.concat(itemView.getResources().getResourceName(missingId)));
        }
        else {
            // Only the values returned by getItemViewType are valid here.
            throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }
}
