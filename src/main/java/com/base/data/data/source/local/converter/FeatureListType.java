/*
 * Captures List<? extends Feature> as a Gson TypeToken subclass, keeping the element type
 * available at runtime for Gson.
 */
package com.base.data.data.source.local.converter;

import com.base.data.domain.model.Feature;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FeatureListType extends TypeToken<List<? extends Feature>> {
}
