/*
 * Exposes the stored coin collections as a StateFlow. The repository flow is wrapped in a
 * TransformedFlow with CollectionVM$coinCollectionsFlow$1, and a_2.j turns that into
 * coinCollections using the view model scope and EmptyList.X.
 */
package com.base.app.ui.collection;

import runtime.Checks;

import com.base.data.domain.repository.LocalRepository;

import viewmodel.BaseViewModel;

import app.inject.NativeAdBinder;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.a_2;

import flows.StateFlow;
import flows.TransformedFlow;

public final class CollectionVM extends BaseViewModel {
    public final StateFlow coinCollections;

    public CollectionVM(LocalRepository localRepository) {
        // Throws before any flow is built if the repository is null.
        Checks.checkNotNullParameter("localRepository", localRepository);

        TransformedFlow transformedFlow = new TransformedFlow(
                localRepository.getCoinCollections(),
                new CollectionVM$coinCollectionsFlow$1(null)
        );
        this.coinCollections = a_2.j(
                transformedFlow,
                NativeAdBinder.viewModelScope(this),
                EmptyList.X
        );
    }
}
