/*
 * Declares local storage for conversations and coin collections. Each kind of data has a Flow that
 * emits the current list and suspending add, update, delete or toggle operations.
 */
package com.base.data.domain.repository;

import com.base.data.domain.model.Coin;
import com.base.data.domain.model.Conversation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LocalRepository {
    // Conversation operations
    Flow<List<Conversation>> getAllConversation();

    /**
     * The Continuation parameter and Object return are the Kotlin suspend-function convention. The
     * result may be a suspension marker rather than Unit.
     */
    Object addConversation(Conversation chatHistory, Continuation<? super Unit> continuation);

    Object updateConversation(Conversation chatHistory, Continuation<? super Unit> continuation);

    Object deleteConversation(Conversation chatHistory, Continuation<? super Unit> continuation);

    // Coin operations
    Flow<List<Coin>> getCoinCollections();

    Object addCoinCollection(Coin coin, Continuation<? super Unit> continuation);

    Object removeCoinCollection(Coin coin, Continuation<? super Unit> continuation);

    /**
     * Takes the whole Coin, not an id.
     */
    Object toggleCoinFavorite(Coin coin, Continuation<? super Unit> continuation);
}
