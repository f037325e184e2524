/*
 * Lists the three kinds of chat participant: user, AI and error.
 */
package com.base.data.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ChatParticipant {
    USER,
    AI,
    ERROR;

    /**
     * Built once from values() in declaration order, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries<ChatParticipant> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ChatParticipant> getEntries() {
        return ENTRIES;
    }

}
