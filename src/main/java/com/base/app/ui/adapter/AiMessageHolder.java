/*
 * Binds one AI chat message into an ItemMessageBinding row. It sets the fixed bot name and avatar,
 * attaches a copy click built from the adapter and the message, and renders the text through
 * ChatAdapter.formatMarkdown. It then decides whether to show the premium button from that
 * rendered text, and whether to show the image card from the message's bitmap path. The adapter
 * supplies the Context used for resources and the enabled flag that suppresses the premium button.
 */
package com.base.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.base.common.extension.ViewExtensions;
import com.base.data.domain.model.ChatMessage;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.ItemMessageBinding;

import kotlin.text.StringsKt;

import app.ui.list.ChatAdapter;
import app.ui.list.ChatMessageBaseViewHolder;

import java.util.Locale;

/**
 * A holder is reused for many messages, so bind sets or hides each view it touches rather than
 * relying on what a previous bind left.
 */
public final class AiMessageHolder extends ChatMessageBaseViewHolder {
    public final ChatAdapter adapter;
    public final ItemMessageBinding binding;

    public AiMessageHolder(ChatAdapter adapter, ItemMessageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(ChatMessage message) {
        binding.tvName.setText(adapter.context.getString(R.string.chat_bot_ai));
        binding.ivAvatar.setImageResource(R.drawable.ic_ai_bot);

        // Click to copy message
        ImageView ivCopy = binding.ivCopy;
        // A new callback on each bind ties the copy action to this message and replaces the
        // listener left by the row's previous message.
        ViewExtensions.setClickListener(ivCopy, new MessageClickCallback(adapter, message));

        String text = ChatAdapter.formatMarkdown(message.getMessage());
        TextView tvMessage = binding.tvMessage;
        tvMessage.setText(text);

        // This call must follow setText, because the keyword check reads the formatted text now in
        // tvMessage, not the raw message.
        checkAndShowPremiumButton(binding, adapter);

        String bitmapPath = message.getBitmapPath();
        CardView cardviewImage = binding.cardviewImage;
        // Without a bitmap path the image card is hidden. With a path the card is shown, and hidden
        // again if decoding returns null, so a reused row never shows another message's bitmap.
        if (bitmapPath != null) {
            cardviewImage.setVisibility(View.VISIBLE);
            // decodeFile reads the whole file on the thread that calls bind. It returns null for a
            // missing or undecodable file, which leads to the else branch.
            Bitmap bitmap = BitmapFactory.decodeFile(message.getBitmapPath());
            if (bitmap != null) {
                binding.ivImage.setImageBitmap(bitmap);
            } else {
                ViewExtensions.hide(cardviewImage);
            }
        } else {
            ViewExtensions.hide(cardviewImage);
        }
    }

    // Shows the premium button when the message text holds a premium keyword and the adapter flag is off.
    private final void checkAndShowPremiumButton(ItemMessageBinding itemMessageBinding, ChatAdapter adapter) {
        Context context = adapter.context;
        String[] keywords = context.getResources().getStringArray(R.array.premium_keywords);
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale; for
        // example, 'I' does not become a dotless 'ı' under a Turkish locale.
        String content = itemMessageBinding.tvMessage.getText().toString().toLowerCase(Locale.ROOT);
        int count = keywords.length;
        boolean contains = false;

        for (int index = 0; index < count; ++index) {
            String keyword = keywords[index];
            // The scan stops at the first match. An empty keyword array leaves contains false, so
            // the button stays hidden.
            if (StringsKt.contains(content, keyword, false)) {
                contains = true;
                break;
            }
        }

        ImageView ivPremium = itemMessageBinding.ivPremium;
        // Example: with the text "try premium now", a keyword "premium" and enabled false, the
        // button shows and animates. With enabled true, the same text hides it.
        if (contains && !adapter.enabled) {
            ivPremium.setVisibility(View.VISIBLE);
            ViewExtensions.setClickListener(ivPremium,
                                            new PremiumButtonClickCallback(adapter));
            ivPremium.startAnimation(AnimationUtils.loadAnimation(context, R.anim.premium_effect));
        } else {
            ViewExtensions.hide(ivPremium);
        }
    }
}
