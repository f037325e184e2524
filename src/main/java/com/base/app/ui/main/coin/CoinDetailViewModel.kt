package com.base.app.ui.main.coin

/** The banknote tab's view model under the name its fragment and the pieces of this package use. */
typealias CoinDetailViewModel = NoteVM
