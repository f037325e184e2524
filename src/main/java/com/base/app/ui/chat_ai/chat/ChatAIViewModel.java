package com.base.app.ui.chat_ai.chat;

import checks.Checks;

import android.graphics.Bitmap;
import android.net.Uri;

import com.base.app.utility.billing.manager.BillingManager;
import com.base.data.domain.model.Conversation;
import com.base.data.domain.model.DetectDetail;
import com.base.data.domain.repository.LocalRepository;

import base.BaseViewModel;

import app.inject.NativeAdBinder;

import stateflow.MutableStateFlowFactory;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.l_2;

import app.hilt.ChatUiState;
import app.hilt.ChatUiSuccess;

import genai.ContentBuilders;

import genconfig.GenerationConfigBuilders;

import flows.ReadOnlyStateFlow;

import config.ConfigUpdateListener;
import config.RemoteConfig;

import configservice.ConfigService;

import realtime.RealtimeHandler;

import realtimehttp.RealtimeHttpClient;

import listutil.ListFactory;

public final class ChatAIViewModel extends BaseViewModel {
    public DetectDetail detectDetail;
    public Conversation conversation;
    public Uri photoUri;
    public final LocalRepository localRepository;
    public final com.google.ai.client.generativeai.a_2 chat;
    public final l_2 mutableUiState;
    public final ReadOnlyStateFlow uiState;
    public final l_2 mutableInputText;
    public final ReadOnlyStateFlow inputText;
    public final l_2 isLoading;
    public final ReadOnlyStateFlow loading;
    public final l_2 mutableError;
    public final ReadOnlyStateFlow error;
    public String currentPrompt;

    /**
     * Builds the chat model from remote config values, so a missing or stale key or model name
     * affects every request.
     */
    public ChatAIViewModel(LocalRepository localRepository, RemoteConfig remoteConfigManager, BillingManager billingManager) {
        Checks.checkNotNullParameter("localRepository", localRepository);
        Checks.checkNotNullParameter("remoteConfigManager", remoteConfigManager);
        Checks.checkNotNullParameter("billingManager", billingManager);
        this.localRepository = localRepository;
        ConfigService configService = remoteConfigManager.firebaseConfig;
        ConfigUpdateListener updateListener = new ConfigUpdateListener(remoteConfigManager);
        RealtimeHandler realtimeHandler = configService.realtimeHandler;
        // registers the update listener and opens the realtime connection while listeners exist
        synchronized (realtimeHandler) {
            ((Set) realtimeHandler.listeners).add(updateListener);
            synchronized (realtimeHandler) {
                if (!((Set) realtimeHandler.listeners).isEmpty()) {
                    ((RealtimeHttpClient) realtimeHandler.httpClient).startConnection(0L);
                }
            }
        }
        // Model name and key come from remote config; the final 120 is passed through as given.
        com.google.ai.client.generativeai.b_2 model = new com.google.ai.client.generativeai.b_2(remoteConfigManager.getString("a1_model_gemini"),
                remoteConfigManager.getString("a1_gemini_ai_key"), GenerationConfigBuilders.generationConfig(ChatAIViewModel$model$1.INSTANCE),
                ContentBuilders.userContent(new ChatAIViewModel$model$2(billingManager)), 120);
        // The chat starts with one model-role message as its history, copied into a mutable list.
        List history = ListFactory.listOf(ContentBuilders.content("model", ChatAIViewModel$chat$1.INSTANCE));
        chat = new com.google.ai.client.generativeai.a_2(model, kotlin.collections.c_2.w0((Collection) history));
        // The screen starts in a success state with no messages; input text and error start as
        // null and loading as false.
        mutableUiState = MutableStateFlowFactory.create(new ChatUiSuccess(EmptyList.INSTANCE));
        uiState = new ReadOnlyStateFlow(mutableUiState);
        mutableInputText = MutableStateFlowFactory.create(null);
        inputText = new ReadOnlyStateFlow(mutableInputText);
        isLoading = MutableStateFlowFactory.create(Boolean.FALSE);
        loading = new ReadOnlyStateFlow(isLoading);
        mutableError = MutableStateFlowFactory.create(null);
        error = new ReadOnlyStateFlow(mutableError);
        currentPrompt = "";
    }

    /** New conversation holding the messages of the current success state, or none. */
    public static final Conversation buildConversation(ChatAIViewModel viewModel) {
        ChatUiState value = (ChatUiState) viewModel.mutableUiState.getValue();
        List list = value instanceof ChatUiSuccess ? (List) ((ChatUiSuccess) value).messages : EmptyList.INSTANCE;
        // The arguments after the list are passed through as given.
        return new Conversation(0, list, 1, null);
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared.
     */
    public final void sendImageRequest(ChatAIActivity activity, String userMessage, Bitmap bitmap) {
        Checks.checkNotNullParameter("userMessage", userMessage);
        io.ktor.http.b_2.l(NativeAdBinder.viewModelScope(this), null, null,
                new ChatAIViewModel$sendImageRequest$1(activity, bitmap, this, userMessage, null), 3);
    }
}
