package com.base.app.ui.catalogue.note

import android.content.Context
import com.base.app.ui.base.BaseFragment
import com.base.data.domain.model.Catalogue
import com.base.data.domain.model.Discover
import com.bumptech.glide.RequestManager

/*
 * The forms in which NoteFragment builds its adapters and calls its base. The adapters are Java
 * classes, whose constructors take no named arguments, so the named calls land here.
 */

internal fun CatalogueAdapter(
    context: Context,
    type: String,
    items: List<Catalogue>,
    glide: RequestManager,
    onClick: (Catalogue) -> Unit,
) = app.ui.list.CatalogueAdapter(context, type, items, glide, onClick)

/**
 * Arguments are passed in the Java constructor's order. The map named remoteConfig goes fourth,
 * where the other tabs pass getImageHeaders().
 */
internal fun CoinListAdapter(
    context: Context,
    glide: RequestManager,
    onClick: (Discover) -> Unit,
    remoteConfig: Map<String, String>,
) = com.base.app.ui.adapter.CoinListAdapter(context, glide, onClick, remoteConfig)

/** Runs [onDone] once the interstitial step of [fragment] is over. */
internal fun showInterstitialAdThen(fragment: BaseFragment<*, *>, onDone: () -> Unit) =
    fragment.showInterstitialAd(false, onDone)
