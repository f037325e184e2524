/*
 * Captures List<? extends Pricing> as a Gson TypeToken subclass, keeping the element type
 * available at runtime for Gson.
 */
package com.base.data.data.source.local.converter;

import com.base.data.domain.model.Pricing;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PricingListType extends TypeToken<List<? extends Pricing>> {
}
