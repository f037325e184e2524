package com.base.data.data.source.local.converter;

import com.base.data.domain.model.ChatMessage;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<ChatMessage> so Gson rebuilds ChatMessage objects rather than generic maps.
 */
public final class Converters$toMessagesList$listType$1 extends TypeToken<List<? extends ChatMessage>> {
}
