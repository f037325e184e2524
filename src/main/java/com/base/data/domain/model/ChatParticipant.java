package com.base.data.domain.model;

import enums.EnumEntryList;

import kotlin.enums.EnumEntriesKt;

public enum ChatParticipant {
    USER,
    AI,
    ERROR;

    /**
     * Built once from values() so getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}
