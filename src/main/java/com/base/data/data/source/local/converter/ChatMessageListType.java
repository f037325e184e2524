/*
 * Captures the generic type List<? extends ChatMessage> in a Gson TypeToken subclass, so the
 * element type survives erasure when Gson reads or writes such lists.
 */
package com.base.data.data.source.local.converter;

import com.base.data.domain.model.ChatMessage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChatMessageListType extends TypeToken<List<? extends ChatMessage>> {
}
