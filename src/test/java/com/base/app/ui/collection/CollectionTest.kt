package com.base.app.ui.collection

import android.view.View
import androidx.lifecycle.asLiveData
import app.di.HiltBaseApplication
import app.di.SingletonComponentImpl
import com.base.app.idle
import com.base.app.nextStarted
import com.base.app.ui.coin_detail.numista.CoinDetailActivity
import com.base.app.ui.main.MainActivity
import com.base.app.waitUntil
import com.base.data.domain.model.Coin
import com.base.data.domain.repository.LocalRepository
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import provider.InstanceProvider
import java.lang.reflect.Proxy

/**
 * The collection tab: the saved coins as the local repository lists them, following additions and
 * removals; a tap opens the coin's detail. The repository's list is set here (Robolectric has no
 * native SQLite on every machine; the Room side is covered by the data layer's test).
 */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    /**
     * Only the id and the title matter to these tests.
     */
    private fun coin(id: String, title: String) =
        Coin(id, "France", "", title, "", listOf(), listOf(), null, null, listOf())

    /** The app's local repository, answering getCoinCollections with [saved]. */
    private fun useSaved(saved: Flow<List<Coin>>): LocalRepository {
        // Every other repository method throws, so the test fails if the screen calls anything
        // besides getCoinCollections.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalRepository::class.java)) { _, method, _ ->
            if (method.name == "getCoinCollections") saved else throw UnsupportedOperationException(method.name)
        } as LocalRepository
        // Swaps the provider in the Hilt component; this has to happen before the activity is
        // built so the injected view model gets this repository.
        val component = (RuntimeEnvironment.getApplication() as HiltBaseApplication).generatedComponent() as SingletonComponentImpl
        component.localRepositoryProvider = InstanceProvider { repository }
        return repository
    }

    @Test
    fun savedCoinsAreListed_followChanges_andOpenTheirDetail() {
        // A state flow, so assigning a new list later emits it to the screen.
        val saved = MutableStateFlow(listOf(coin("c1", "10 Centimes 1999"), coin("c2", "1 Franc 1960")))
        useSaved(saved)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = R.id.tab_collection
        idle(200)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CollectionFragment>().single()
        val list = fragment.binding.listView
        waitUntil { list.adapter!!.itemCount == 2 }

        // Dropping c1 must reach the visible list.
        saved.value = listOf(coin("c2", "1 Franc 1960"))
        waitUntil { list.adapter!!.itemCount == 1 }

        // Exact width and bounded height give the rows a real layout, so the holder at position 0
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted(activity, CoinDetailActivity::class.java)
        assertEquals("c2", intent.getStringExtra("coin_id"))
    }

    @Test
    fun failingRead_leavesAnEmptyCollection() {
        // The flow throws as soon as it is collected.
        val vm = CollectionVM(useSaved(flow { error("disk error") }))
        val seen = mutableListOf<List<Coin>>()
        vm.coinCollections.asLiveData().observeForever { seen.add(it) }
        idle(100)
        // distinct() folds repeated emissions: only the empty list is ever seen, and the error is
        // not rethrown.
        assertEquals(listOf(emptyList<Coin>()), seen.distinct())
    }
}
