/*
 * Implements the remote repository by returning a Flow for each query, built around a generated
 * block object that does the work. Each method follows the same steps. It checks its non-null
 * arguments and builds the block with the arguments it needs; for most methods that includes this
 * repository, so the block can reach the local and remote sources. It then wraps the block in a
 * BlockFlow and passes that to FlowUtils.flowOn with CoroutineDispatchers.io, so the upstream work
 * is placed on that dispatcher.
 */
package com.base.data.data.repository;

import android.content.Context;

import com.base.data.data.source.remote.request.PurchaseTrackingRequest;
import com.base.data.domain.repository.RemoteRepository;

import coroutines.CoroutineDispatchers;

import flow.BlockFlow;
import flow.Flow;

import java.io.File;

import local.LocalSource;

import remote.RemoteSource;

import runtime.Checks;

import utils.FlowUtils;

public final class RemoteRepositoryImpl implements RemoteRepository {
    /**
     * Held for the block objects, which receive this repository and reach the sources through it;
     * neither field is read directly in this class.
     */
    public final LocalSource local;
    public final RemoteSource remote;

    /**
     * The parameter order is remote then local, the reverse of the field declarations, so callers
     * must pass them in this order.
     */
    public RemoteRepositoryImpl(RemoteSource remote, LocalSource local) {
        this.remote = remote;
        this.local = local;
    }

    @Override
    public final Flow getListEbayItem(String str, int page) {
        Checks.notNull("itemName", str);
        // The arguments go in the order page, repository, item name, as the block's constructor
        // defines.
        RemoteRepositoryImpl$getListEbayItem$1 remoteRepositoryImpl$getListEbayItem$1 = new RemoteRepositoryImpl$getListEbayItem$1(page, this, str, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getListEbayItem$1);
        // The same flowOn wrapping is repeated in every method below, so a change to the
        // dispatcher must be made in each one.
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getRandomCoins() {
        // Takes no input, so there is no argument check; the block gets only this repository.
        RemoteRepositoryImpl$getRandomCoins$1 remoteRepositoryImpl$getRandomCoins$1 = new RemoteRepositoryImpl$getRandomCoins$1(this, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getRandomCoins$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getCoinDetectDetail(String str) {
        // The url is handed to the block unchanged, with no format check here.
        Checks.notNull("url", str);
        RemoteRepositoryImpl$getCoinDetectDetail$1 remoteRepositoryImpl$getCoinDetectDetail$1 = new RemoteRepositoryImpl$getCoinDetectDetail$1(this, str, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getCoinDetectDetail$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getListPreferredCurrency(Context context) {
        Checks.notNull("context", context);
        // Only the context reaches this block, not this repository, so the block does not get the
        // source fields through this call.
        RemoteRepositoryImpl$getListPreferredCurrency$1 remoteRepositoryImpl$getListPreferredCurrency$1 = new RemoteRepositoryImpl$getListPreferredCurrency$1(context, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getListPreferredCurrency$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getDiscover(Context context) {
        Checks.notNull("context", context);
        // Like the currency list, this block is built from the context alone.
        RemoteRepositoryImpl$getDiscover$1 remoteRepositoryImpl$getDiscover$1 = new RemoteRepositoryImpl$getDiscover$1(context, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getDiscover$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow detectCoin(File file, File file2) {
        Checks.notNull("obverseImage", file);
        Checks.notNull("reverseImage", file2);
        RemoteRepositoryImpl$detectCoin$1 remoteRepositoryImpl$detectCoin$1 = new RemoteRepositoryImpl$detectCoin$1(file, this, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$detectCoin$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getCoinDetailNumista(String str) {
        Checks.notNull("id", str);
        // The id stays a string and goes to the block together with this repository.
        RemoteRepositoryImpl$getCoinDetailNumista$1 remoteRepositoryImpl$getCoinDetailNumista$1 = new RemoteRepositoryImpl$getCoinDetailNumista$1(this, str, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getCoinDetailNumista$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow postPurchaseTracking(PurchaseTrackingRequest purchaseTrackingRequest) {
        // The body is passed to the block as given, so callers must fill it in completely before
        // calling.
        Checks.notNull("body", purchaseTrackingRequest);
        RemoteRepositoryImpl$postPurchaseTracking$1 remoteRepositoryImpl$postPurchaseTracking$1 = new RemoteRepositoryImpl$postPurchaseTracking$1(this, purchaseTrackingRequest, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$postPurchaseTracking$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getCoinCatalogSale(String str) {
        Checks.notNull("saleId", str);
        RemoteRepositoryImpl$getCoinCatalogSale$1 remoteRepositoryImpl$getCoinCatalogSale$1 = new RemoteRepositoryImpl$getCoinCatalogSale$1(this, str, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getCoinCatalogSale$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getRateFromCurrency(String str, String str2) {
        Checks.notNull("fromCurrency", str);
        Checks.notNull("toCurrency", str2);
        // The order is from-currency, repository, to-currency. Both currencies are Strings, so
        // putting them in the wrong slots would not be caught at compile time.
        RemoteRepositoryImpl$getRateFromCurrency$1 remoteRepositoryImpl$getRateFromCurrency$1 = new RemoteRepositoryImpl$getRateFromCurrency$1(str, this, str2, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getRateFromCurrency$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getTheRatioFromCurrency(String str, String str2) {
        Checks.notNull("fromCurrency", str);
        Checks.notNull("toCurrency", str2);
        RemoteRepositoryImpl$getTheRatioFromCurrency$1 remoteRepositoryImpl$getTheRatioFromCurrency$1 = new RemoteRepositoryImpl$getTheRatioFromCurrency$1(null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getTheRatioFromCurrency$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getCatalogueItems(String str) {
        Checks.notNull("useType", str);
        RemoteRepositoryImpl$getCatalogueItems$1 remoteRepositoryImpl$getCatalogueItems$1 = new RemoteRepositoryImpl$getCatalogueItems$1(this, str, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getCatalogueItems$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getStampArticles(Context context) {
        Checks.notNull("context", context);
        // Built from the context only, like the discover and currency lookups.
        RemoteRepositoryImpl$getStampArticles$1 remoteRepositoryImpl$getStampArticles$1 = new RemoteRepositoryImpl$getStampArticles$1(context, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getStampArticles$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow getBankNoteArticles(Context context) {
        Checks.notNull("context", context);
        RemoteRepositoryImpl$getBankNoteArticles$1 remoteRepositoryImpl$getBankNoteArticles$1 = new RemoteRepositoryImpl$getBankNoteArticles$1(context, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$getBankNoteArticles$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }

    @Override
    public final Flow searchCoins(String str, int page) {
        Checks.notNull("keyword", str);
        // Uses the same argument order as getListEbayItem: page, repository, keyword.
        RemoteRepositoryImpl$searchCoins$1 remoteRepositoryImpl$searchCoins$1 = new RemoteRepositoryImpl$searchCoins$1(page, this, str, null);
        BlockFlow upstream = new BlockFlow(remoteRepositoryImpl$searchCoins$1);
        return FlowUtils.flowOn(upstream, CoroutineDispatchers.io);
    }
}
