/*
 * Sets up the state behind the bank note result screen. NoteDetectState values go into a one-slot
 * shared flow, and observers get a read-only view of it. A Gemini GenerativeModel is built from a
 * model name and an API key read from remote config, with generation settings from
 * GenerativeModelConfig.
 */
package com.base.app.ui.gemini_detect.banknote.detect;

import app.ui.state.NoteDetectState;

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

public final class DetectBankNoteResultVM extends BaseViewModel {
    public final MutableSharedFlow<NoteDetectState> state;
    public final SharedFlow<NoteDetectState> events;
    public final GenerativeModel generativeModel;

    public DetectBankNoteResultVM(RemoteConfig remoteConfigManager) {
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");
        // The flow has no replay and buffers one value, dropping the oldest when full, so tryEmit
        // never fails. A state emitted while nothing collects is lost, and of two quick states
        // only the newer waits for a slow collector.
        this.state = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // events is the read-only side of the same flow that is stored in state.
        this.events = FlowKt.asSharedFlow(this.state);
        
                // Both strings are read once, here. A later remote config change does not reach a
                // model that has already been built.
                String modelName = remoteConfigManager.getString("a1_model_gemini");
                String apiKey = remoteConfigManager.getString("a1_gemini_ai_key");
                
                // The model is created eagerly with the view model, even before any detection is
                // requested.
                this.generativeModel = new GenerativeModel(
                    modelName,
                    apiKey,
                    GenerationConfigKt.generationConfig(GenerativeModelConfig.INSTANCE)
                );
    }
}
