package com.base.app.ui.gemini_detect.stamp.detect;

import common.CommonUtils;

import config.RemoteConfig;

import flows.SharedEvents;

import app.inject.AnalyticsLogger;

import kotlinx.coroutines.flow.i_2;

import runtime.Checks;

import viewmodel.BaseViewModel;

public final class DetectStampResultVM extends BaseViewModel {
    public final com.google.ai.client.generativeai.b_2 generativeModel;
    public final i_2 inputFlow;
    public final SharedEvents inputEvents;

    /**
     * The model name and key are read from remote config once, in this constructor, under the same
     * keys the bank note view model uses.
     */
    public DetectStampResultVM(RemoteConfig remoteConfigManager) {
        Checks.checkParameter("remoteConfigManager", remoteConfigManager);
        i_2 inputFlow = AnalyticsLogger.createFlow();
        this.inputFlow = inputFlow;
        // inputEvents wraps the same flow that is kept in inputFlow.
        this.inputEvents = new SharedEvents(inputFlow);
        
                String modelName = remoteConfigManager.getString("a1_model_gemini");
                String apiKey = remoteConfigManager.getString("a1_gemini_ai_key");
                
                this.generativeModel = new com.google.ai.client.generativeai.b_2(
                    modelName,
                    apiKey,
                    CommonUtils.buildConfig(DetectStampResultVM$generativeModel$1.INSTANCE),
                    null,
                    248
                );
    }
}
