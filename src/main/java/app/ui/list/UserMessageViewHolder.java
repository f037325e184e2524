/*
 * Shows one user chat message. bind writes the message text cleaned by ChatAdapter.formatMarkdown,
 * and shows the image card only when the message has a bitmap path that decodes. Here the
 * binding's listView serves as the text view, container as the image card and titleView as the
 * sent image.
 */
package app.ui.list;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.ChatMessage;

import app.ui.binding.ListItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UserMessageViewHolder extends ChatMessageBaseViewHolder {

    public final ChatAdapter owner;
    public final ListItemBinding binding;

    public UserMessageViewHolder(
            ChatAdapter owner,
            ListItemBinding binding
    ) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void bind(ChatMessage message) {
        ((TextView) this.binding.listView).setText(ChatAdapter.formatMarkdown(message.getMessage()));
        // The card is made visible first because a recycled row may have hidden it for an earlier
        // message.
        if (message.getBitmapPath() != null) {
            CardView cardviewImage = (CardView) this.binding.container;
            Intrinsics.checkNotNullExpressionValue(cardviewImage, "cardviewImage");
            cardviewImage.setVisibility(View.VISIBLE);
            // decodeFile returns null when the file is missing or cannot be decoded. In that case
            // the card is hidden, so it never shows a bitmap the reused view already held.
            Bitmap bm = BitmapFactory.decodeFile(message.getBitmapPath());
            if (bm != null) {
                ((ImageView) this.binding.titleView).setImageBitmap(bm);
            } else {
                ViewExtensions.hide(cardviewImage);
            }
        } else {
            // No image path: hiding the card keeps a recycled row from showing an earlier
            // message's picture.
            CardView cardviewImage = (CardView) this.binding.container;
            Intrinsics.checkNotNullExpressionValue(cardviewImage, "cardviewImage");
            ViewExtensions.hide(cardviewImage);
        }
    }
}
