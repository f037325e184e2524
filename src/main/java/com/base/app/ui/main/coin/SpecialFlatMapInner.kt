/*
 * Stores the catalogue and its detail URL on the view model, where StampVMDetailCollector reads
 * them, then passes that URL's detail request and the collector to b_2.y.
 */
package com.base.app.ui.main.coin

import com.base.data.domain.model.Catalogue
import com.google.android.gms.internal.ads.dl1
import mf.d_2

class SpecialFlatMapInner(private val vm: StampVM) {
    suspend operator fun invoke(collector: d_2, value: Any?) {
        val catalogue = value as Catalogue
        vm.catalogue = catalogue
        val url = dl1.e("https://www.lastdodo.com/", catalogue.originURL)
        vm.detailUrl = url
        com.google.android.play.core.appupdate.b_2.y(vm.repository.getCoinDetectDetail(url), collector)
    }
}
