/*
 * Keeps the state of an AI chat screen: a Gemini Chat built from remote config values with one
 * model-role opening message as history, plus state flows for messages, input text, suggestion
 * visibility and a picked image, each exposed read-only. Image requests are handed to
 * launchSendImageRequest together with this view model. buildConversation packs the messages of
 * the current state into a new Conversation.
 */
package com.base.app.ui.chat_ai.chat;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.net.Uri;

import com.base.app.utility.billing.manager.BillingManager;
import com.base.data.domain.model.Conversation;
import com.base.data.domain.model.DetectDetail;
import com.base.data.domain.repository.LocalRepository;

import viewmodel.BaseViewModel;

import com.google.ai.client.generativeai.Chat;
import com.google.ai.client.generativeai.GenerativeModel;
import com.google.ai.client.generativeai.type.Content;
import com.google.ai.client.generativeai.type.ContentKt;
import com.google.ai.client.generativeai.type.GenerationConfigKt;
import com.google.ai.client.generativeai.type.RequestOptions;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.hilt.ChatUiStateKt;
import app.hilt.ChatUiState;
import app.hilt.ChatUiSuccess;

import config.RemoteConfig;

public final class ChatAIViewModel extends BaseViewModel {
    public DetectDetail detectDetail;
    public Conversation conversation;
    /**
     * Read by ChatAIResultHandler for callbackId 0; if it is null there, a failure toast shows
     * instead of cropping.
     */
    public Uri photoUri;
    public final LocalRepository localRepository;
    public final Chat chat;
    public final MutableStateFlow<ChatUiState> mutableMessages;
    public final StateFlow<ChatUiState> uiState;
    /**
     * ChatAIResultHandler writes the first speech result here.
     */
    public final MutableStateFlow<String> mutableInputText;
    public final StateFlow<String> inputText;
    public final MutableStateFlow<Boolean> mutableSuggestionShown;
    public final StateFlow<Boolean> suggestionShown;
    public final MutableStateFlow<Bitmap> mutablePickedImage;
    public final StateFlow<Bitmap> pickedImage;
    public String currentPrompt;
    /** Set once the screen has started this chat, so a recreated screen neither reloads nor resends. */
    public boolean started;

    public ChatAIViewModel(LocalRepository localRepository, RemoteConfig remoteConfigManager, BillingManager billingManager) {
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        this.localRepository = localRepository;
        // Model name and key come from remote config; the system instruction is a user-role text.
        GenerativeModel model = new GenerativeModel(remoteConfigManager.getString("a1_model_gemini"),
                remoteConfigManager.getString("a1_gemini_ai_key"), GenerationConfigKt.generationConfig(ChatGenerationConfig.INSTANCE),
                null, new RequestOptions(), null, null, ContentKt.content("user", new ChatSystemInstruction(billingManager)));
        // History opens with a single model-role message, so the chat begins as if the model spoke
        // first.
        List<Content> history = CollectionsKt.listOf(ContentKt.content("model", ChatStartMessage.INSTANCE));
        // Copied to a mutable list because Chat appends each exchange to the history it holds.
        chat = new Chat(model, CollectionsKt.toMutableList((Collection<Content>) history));
        // The screen starts in a success state with no messages; input text and pickedImage start as
        // null and suggestionShown as false.
        mutableMessages = StateFlowKt.MutableStateFlow(new ChatUiSuccess(CollectionsKt.emptyList()));
        uiState = FlowKt.asStateFlow(mutableMessages);
        mutableInputText = StateFlowKt.MutableStateFlow(null);
        inputText = FlowKt.asStateFlow(mutableInputText);
        mutableSuggestionShown = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        suggestionShown = FlowKt.asStateFlow(mutableSuggestionShown);
        mutablePickedImage = StateFlowKt.MutableStateFlow(null);
        pickedImage = FlowKt.asStateFlow(mutablePickedImage);
        currentPrompt = "";
    }

    /** New conversation holding the messages of the current success or error state, or none. */
    public static final Conversation buildConversation(ChatAIViewModel viewModel) {
        // Read at call time, so the conversation holds the messages shown at that moment.
        ChatUiState value = viewModel.mutableMessages.getValue();
        List list = ChatUiStateKt.keptMessages(value);
        return new Conversation(0, list);
    }

    /**
     * Only userMessage is checked for null; the activity and bitmap are passed on unchecked.
     */
    public final void sendImageRequest(ChatAIActivity activity, String userMessage, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        ChatAIViewModelSendImageRequestKt.launchSendImageRequest(this, activity, bitmap, userMessage);
    }
}
