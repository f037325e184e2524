package com.base.data.data.source.local.converter;

import com.base.data.domain.model.ChatMessage;
import com.base.data.domain.model.Feature;
import com.base.data.domain.model.Pricing;
import com.google.gson.Gson;

import java.util.List;

/**
 * Room type converters of AppDatabase: list columns are stored as Gson JSON text and read back
 * here. Gson gives null for a NULL column.
 */
public final class Converters {
    public List<String> fromStringToListString(String value) {
        // Each call builds its own Gson.
        return new Gson().fromJson(value, new StringListType().getType());
    }

    public List<Feature> fromStringToListFeature(String value) {
        return new Gson().fromJson(value, new FeatureListType().getType());
    }

    public List<Pricing> fromStringToListPricing(String value) {
        return new Gson().fromJson(value, new PricingListType().getType());
    }

    public List<ChatMessage> toMessagesList(String value) {
        return new Gson().fromJson(value, new ChatMessageListType().getType());
    }

    /**
     * One writer serves every list column; the element type comes back on read through the
     * matching TypeToken of the readers above.
     */
    public String fromList(List<?> value) {
        return new Gson().toJson(value);
    }
}
