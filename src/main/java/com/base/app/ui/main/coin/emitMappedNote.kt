/*
 * Maps a catalogue item to a CoinCatalogue, leaving the second field empty.
 */
package com.base.app.ui.main.coin

private fun mapNote(it: NoteCatalogueItem): Any? =
	CoinCatalogue(
		it.image?.url,
		"",
		it.coinDescription,
		it.value
	)
