package com.base.app.ui.home

import com.base.data.domain.model.Coin

/** One home banner: the coins of one random-coins answer. */
data class BannerResponseModel(val coins: List<Coin>)
