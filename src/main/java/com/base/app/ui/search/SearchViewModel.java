/*
 * Builds the search pipeline once, when the view model is constructed. Each value sent into
 * queryTrigger passes through a flatMapLatest transform, so a newer value drops work still running
 * for an older one. Each result then goes through an onEach step built on the same flow that backs
 * queryState. Collection of the whole chain is tied to the view model's scope.
 */
package com.base.app.ui.search;

import ad.Checks;

import com.base.data.domain.repository.RemoteRepository;

import extensions.CommonExtensions;

import app.inject.AnalyticsLogger;
import app.inject.NativeAdBinder;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

import rf.m_2;

import viewmodel.BaseViewModel;

public final class SearchViewModel extends BaseViewModel {
    public final RemoteRepository remoteRepository;

    public final i_2 queryTrigger;
    public final m_2 queryState;

    public SearchViewModel(RemoteRepository remoteRepository) {
        Checks.checkNotNullParameter("remoteRepository", remoteRepository);
        this.remoteRepository = remoteRepository;
        i_2 input = AnalyticsLogger.newFlow();
        this.queryState = new m_2(input);
        this.queryTrigger = AnalyticsLogger.newFlow();
        ChannelFlowTransformLatest resultFlow = CommonExtensions.flatMapLatest(queryTrigger, new SearchVM$special$$inlined$flatMapLatest$1(null, this));
        kotlinx.coroutines.flow.a_2.i(CommonExtensions.onEach(new SearchVM$2(input), resultFlow), NativeAdBinder.getViewModelScope(this));
    }
}
