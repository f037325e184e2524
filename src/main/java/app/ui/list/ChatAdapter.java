package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.t1_2;

import com.base.app.ui.adapter.UserMessageHolder;
import com.base.app.ui.chat_ai.chat.ChatAIActivity;
import com.base.data.domain.model.ChatMessage;
import com.base.data.domain.model.ChatParticipant;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ExitDialogBinding;
import app.ui.binding.ListItemBinding;
import checks.Checks;
import functions.ActionCallback;
import functions.Callback;
import strings.Strings;
import views.ViewBindings;

/**
 * Chat list adapter backed by a diffing list; row type comes from each message's participant.
 */
public final class ChatAdapter extends j0_2 {

    public final Context context;

    public final LayoutInflater inflater;

    public boolean enabled;

    public final Callback onItemClick;

    public final ActionCallback onItemLongClick;

    public ChatAdapter(ChatAIActivity context,
                       boolean enabled,
                       Callback onItemClick,
                       ActionCallback onItemLongClick
    ) {
        Checks.checkNotNullParameter("context", context);
        super(ChatMessageDiff.callback);
        this.context = context;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Simplifies markdown for display: "**" is removed, "* " becomes "- ", and double newlines
     * collapse to one. For example, "**Hi**\n\n* a" becomes "Hi\n- a". Only one pass is made, so a
     * run of three newlines leaves two.
     */
    public static String formatMarkdown(String text) {
        Checks.checkNotNullParameter("<this>", text);
        return kotlin.text.b_2.C0(Strings.replace(Strings.replace(Strings.replace(text, "**", ""), "* ", "- "), "\n\n", "\n")).toString();
    }

    /**
     * AI messages map to 1 and user messages map to 2. g relies on these numbers, so both must
     * change together.
     */
    @Override
    public int c(int position) {
        ChatMessage message = (ChatMessage) l(position);
        ChatParticipant participant = message.getParticipant();
        switch (participant) {
            case AI:
                return 1;
            case USER:
                return 2;
            default:
                // Any participant other than AI or USER fails fast instead of being bound with the
                // wrong layout.
                throw new IllegalStateException("Unknown participant type".toString());
        }
    }

    @Override
    public void e(t1_2 holder, int position) {
        ChatMessageBaseViewHolder base = (ChatMessageBaseViewHolder) holder;
        Object item = l(position);
        Checks.checkNotNullExpressionValue("getItem(...)", item);
        base.bind((ChatMessage) item);
    }

    @Override
    public t1_2 g(RecyclerView parent, int viewType) {
        Checks.checkNotNullParameter("parent", parent);
        String str = "Missing required view with ID: ";
        if (viewType == 1) {
            View inflate = this.inflater.inflate(R.layout.item_message, parent, false);
            // i is reassigned before each lookup so that when a view is missing, the exception
            // names the id that failed.
            int i = R.id.cardview_image;
            CardView cardviewImage = (CardView) ViewBindings.findChildViewById(inflate, i);
            if (cardviewImage != null) {
                i = R.id.iv_copy;
                ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (ivCopy != null) {
                    i = R.id.iv_icon;
                    ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                    if (ivIcon != null) {
                        i = R.id.iv_premium;
                        ImageView ivPremium = (ImageView) ViewBindings.findChildViewById(inflate, i);
                        if (ivPremium != null) {
                            i = R.id.iv_sent_image;
                            ImageView ivSentImage = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (ivSentImage != null) {
                                i = R.id.tv_content;
                                TextView tvContent = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (tvContent != null) {
                                    i = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (tvName != null) {
                                        i = R.id.view_separator;
                                        View viewSeparator = ViewBindings.findChildViewById(inflate, i);
                                        if (viewSeparator != null) {
                                            // The inflated root must be a ConstraintLayout;
                                            // otherwise this cast fails.
                                            ExitDialogBinding binding = new ExitDialogBinding((ConstraintLayout) inflate, cardviewImage, ivCopy, ivIcon, ivPremium, ivSentImage, tvContent, tvName, viewSeparator);
                                            return new UserMessageHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
        }
        else if (viewType == 2) {
            // User layout has fewer children: there are no copy, premium or name views.
            View inflate2 = this.inflater.inflate(R.layout.item_user_message, parent, false);
            int i2 = R.id.cardview_image;
            CardView cardviewImage2 = (CardView) ViewBindings.findChildViewById(inflate2, i2);
            if (cardviewImage2 != null) {
                i2 = R.id.iv_icon;
                ShapeableImageView ivIcon2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate2, i2);
                if (ivIcon2 != null) {
                    i2 = R.id.iv_sent_image;
                    ImageView ivSentImage2 = (ImageView) ViewBindings.findChildViewById(inflate2, i2);
                    if (ivSentImage2 != null) {
                        i2 = R.id.tv_content;
                        TextView tvContent2 = (TextView) ViewBindings.findChildViewById(inflate2, i2);
                        if (tvContent2 != null) {
                            i2 = R.id.view_separator;
                            View viewSeparator2 = ViewBindings.findChildViewById(inflate2, i2);
                            if (viewSeparator2 != null) {
                                ListItemBinding binding2 = new ListItemBinding((ConstraintLayout) inflate2, cardviewImage2, ivIcon2, ivSentImage2, tvContent2, viewSeparator2, 4);
                                return new UserMessageViewHolder(this, binding2);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(str.concat(inflate2.getResources().getResourceName(i2)));
        }
        else {
            // Only the values returned by c are valid here.
            throw new IllegalStateException(("Unknown view type: " + viewType).toString());
        }
    }
}
