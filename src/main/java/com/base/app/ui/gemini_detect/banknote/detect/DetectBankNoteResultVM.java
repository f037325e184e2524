package com.base.app.ui.gemini_detect.banknote.detect;

import common.CommonUtils;

import config.RemoteConfig;

import flows.SharedEvents;

import app.inject.AnalyticsLogger;

import kotlinx.coroutines.flow.i_2;

import runtime.Checks;

import viewmodel.BaseViewModel;

public final class DetectBankNoteResultVM extends BaseViewModel {
    public final i_2 eventFlow;
    public final SharedEvents events;
    public final com.google.ai.client.generativeai.b_2 generativeModel;

    /**
     * The model name and key are read from remote config once, here in the constructor, under
     * a1_model_gemini and a1_gemini_ai_key. The stamp view model reads the same two keys.
     */
    public DetectBankNoteResultVM(RemoteConfig remoteConfigManager) {
        Checks.checkParameter("remoteConfigManager", remoteConfigManager);
        i_2 eventFlow = AnalyticsLogger.createFlow();
        this.eventFlow = eventFlow;
        // events wraps the same flow that is stored in eventFlow.
        this.events = new SharedEvents(eventFlow);
        
                String modelName = remoteConfigManager.getString("a1_model_gemini");
                String apiKey = remoteConfigManager.getString("a1_gemini_ai_key");
                
                this.generativeModel = new com.google.ai.client.generativeai.b_2(
                    modelName,
                    apiKey,
                    CommonUtils.buildConfig(DetectBankNoteResultVM$generativeModel$1.INSTANCE),
                    null,
                    248
                );
    }
}
