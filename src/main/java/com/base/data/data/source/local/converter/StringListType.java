/*
 * Captures List<? extends String> as a Gson TypeToken subclass, so Gson can rebuild a string list.
 */
package com.base.data.data.source.local.converter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListType extends TypeToken<List<? extends String>> {
}
