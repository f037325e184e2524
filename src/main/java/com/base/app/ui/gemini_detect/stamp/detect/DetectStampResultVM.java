/*
 * Prepares the stamp result screen's state. StampDetectState values are emitted into a one-slot
 * shared flow, with a read-only view exposed as detectState. A Gemini GenerativeModel is created
 * from the model name and API key held in remote config. Its generation settings come from
 * getStampGenerationConfig rather than the bank note screen's config.
 */
package com.base.app.ui.gemini_detect.stamp.detect;

import app.ui.state.StampDetectState;

import config.RemoteConfig;

import com.google.ai.client.generativeai.GenerativeModel;
import com.google.ai.client.generativeai.type.GenerationConfigKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.BaseViewModel;

public final class DetectStampResultVM extends BaseViewModel {
    public final GenerativeModel generativeModel;
    public final MutableSharedFlow<StampDetectState> resultState;
    public final SharedFlow<StampDetectState> detectState;

    public DetectStampResultVM(RemoteConfig remoteConfigManager) {
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        // The flow has no replay and a buffer of one that drops the oldest value, so tryEmit
        // always succeeds. A late collector sees no earlier state, and an emission with no
        // collector is dropped.
        this.resultState = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // detectState is the read-only side of the same flow that is kept in resultState.
        this.detectState = FlowKt.asSharedFlow(this.resultState);
        
                // Both values are read only at construction, so the model keeps them even if
                // remote config later changes.
                String modelName = remoteConfigManager.getString("a1_model_gemini");
                String apiKey = remoteConfigManager.getString("a1_gemini_ai_key");
                
                this.generativeModel = new GenerativeModel(
                    modelName,
                    apiKey,
                    GenerationConfigKt.generationConfig(StampGenerationConfigKt.getStampGenerationConfig())
                );
    }
}
