package com.base.data.data.repository

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size
import app.di.HiltBaseApplication
import app.di.SingletonComponentImpl
import app.security.AesDecryptor
import com.base.app.utility.ImageUtils
import com.base.data.data.source.remote.request.PurchaseTrackingRequest
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.ChatParticipant
import com.base.data.domain.model.Coin
import com.base.data.domain.model.Conversation
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.model.Feature
import com.base.data.domain.model.Pricing
import com.base.data.domain.model.SideOfCoin
import com.base.data.domain.repository.LocalRepository
import com.base.data.domain.repository.RemoteRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import standin.StandinLauncher
import java.io.File
import java.net.URL

/**
 * The data layer as the app's singleton component builds it: Room for favourites and chats, the
 * repository's HTTP client and parsers against the local stand-in server (encrypted backend).
 */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    /**
     * One server for the whole class: started before any test reaches the repositories, so
     * standin.url and the key properties are set when the app's clients are built.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandinLauncher.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // stop also clears standin.url.
            StandinLauncher.stop()
        }
    }

    /**
     * Read on each access from the current test's application, so repositories are not carried
     * over between tests.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as HiltBaseApplication).generatedComponent() as SingletonComponentImpl
    private val remote get() = component.remoteRepositoryProvider.get() as RemoteRepository
    private val local get() = component.localRepositoryProvider.get() as LocalRepository

    /**
     * Only the id varies, so equality checks compare every other field of a complete coin.
     */
    private fun coin(id: String) = Coin(
        id, "France", "https://en.numista.com/x", "10 Centimes 1999", "flag", listOf("a.png", "b.png"),
        listOf(Feature("Metal", "Bronze")), SideOfCoin("Latin", "RF", null, "Marianne"), null, listOf(Pricing("$1")),
    )

    @Test
    fun favouritesAreStoredListedAndToggledOff() = runBlocking<Unit> {
        val repo = local
        repo.addCoinCollection(coin("c1"))
        // Toggling a coin that is not stored adds it.
        repo.toggleCoinFavorite(coin("c2"))
        // The flow may first emit without the new rows. Waiting, with a timeout, for both ids
        // skips such early emissions.
        val saved = withTimeout(10_000) { repo.getCoinCollections().first { l -> l.any { it.id == "c1" } && l.any { it.id == "c2" } } }
        // The stored coin comes back equal field by field, nested lists and values included.
        assertEquals(coin("c1"), saved.first { it.id == "c1" })
        // Toggling a stored coin removes it; the list re-emits without it.
        repo.toggleCoinFavorite(coin("c1"))
        val after = withTimeout(10_000) { repo.getCoinCollections().first { l -> l.none { it.id == "c1" } } }
        // Only c1 was toggled off; c2 stays.
        assertTrue(after.any { it.id == "c2" })
    }

    @Test
    fun conversationsAreAddedUpdatedAndDeleted() = runBlocking<Unit> {
        val repo = local
        // nanoTime makes the text unique, so only this test's row matches.
        val hello = ChatMessage("1", "hello ${System.nanoTime()}", ChatParticipant.USER, null)
        // Id 0 is passed; the assertion below checks the store gave the row a positive id.
        repo.addConversation(Conversation(0, listOf(hello)))
        val stored = withTimeout(10_000) { repo.getAllConversation().first { l -> l.any { it.messages == listOf(hello) } } }
            .single { it.messages == listOf(hello) }
        assertTrue(stored.id > 0)
        val reply = ChatMessage("2", "a coin", ChatParticipant.AI, "/tmp/p.jpg")
        // Updating keeps the id, so the same row must now hold two messages rather than a second
        // row appearing.
        repo.updateConversation(stored.copy(messages = listOf(hello, reply)))
        val updated = withTimeout(10_000) { repo.getAllConversation().first { l -> l.any { it.id == stored.id && it.messages.size == 2 } } }
        assertEquals(listOf(hello, reply), updated.single { it.id == stored.id }.messages)
        repo.deleteConversation(stored)
        // The wait is the assertion: it times out if the row never disappears.
        withTimeout(10_000) { repo.getAllConversation().first { l -> l.none { it.id == stored.id } } }
    }

    @Test
    fun backendCallsReturnTheStandInData() = runBlocking<Unit> {
        val repo = remote
        assertEquals(listOf("1 Euro 2002", "2 Mark 1951"), repo.searchCoins("germany", 0).first().data.map { it.title })
        assertTrue(repo.searchCoins("germany", 1).first().data.isEmpty())
        assertEquals(10, repo.getRandomCoins().first().data.size)
        val morgan = repo.getCoinDetailNumista("c1012").first()
        assertEquals("United States", morgan.countryRegion)
        assertEquals(listOf("$35.00", "$60.00"), morgan.pricing.map { it.price })
        assertEquals(
            listOf("stamp_sale", "stamp_newly", "stamp_popular"),
            repo.getCatalogueItems("stamp").first().map { it.type },
        )
        // usd to eur comes straight from the data. The reverse is derived: 1 / 0.92 ≈ 1.087,
        // compared to 1e-9.
        assertEquals(listOf(0.92), repo.getRateFromCurrency("usd", "eur").toList())
        assertEquals(1.0 / 0.92, repo.getRateFromCurrency("eur", "usd").toList().single(), 1e-9)
        // An unknown base currency fails the lookup: the flow gives the neutral rate 1.0.
        assertEquals(listOf(1.0), repo.getRateFromCurrency("xxx", "usd").toList())
    }

    @Test
    fun scrapedPagesForSaleRowsAndEbayItems() = runBlocking<Unit> {
        val repo = remote
        val lastdodo = repo.getCoinDetectDetail("https://www.lastdodo.com/en/items/5001-1-euro-2002").first()!!
        assertEquals("Germany", lastdodo.country)
        assertEquals("$1.0 - $2.5", lastdodo.value)
        assertEquals("eurocoins", lastdodo.shopLastdodoItems.single().userName)
        val catalog = repo.getCoinDetectDetail("https://coinscatalog.net/germany/1-euro-2002").first()!!
        assertEquals("7001", catalog.saleId)
        assertEquals("Germany", repo.getCoinDetectDetail("https://en.numista.com/catalogue/pieces1002.html").first()!!.country)
        assertEquals("US$ 25.00", repo.getCoinDetectDetail("https://colnect.com/en/coins/coin/5004-1_Euro-Germany").first()!!.value)
        val allnumis = repo.getCoinDetectDetail("https://allnumis.com/coins-catalog/germany/5005-10-cents-2002").first()!!
        assertEquals("10 Cents", allnumis.denomination)
        assertEquals("$20.0-$12.5", allnumis.value)
        assertEquals("$30.0 - $12.5", repo.getCoinDetectDetail("https://coin-brothers.com/catalog/coin5006").first()!!.value)

        // The sale id scraped from the coinscatalog page feeds the sale listing.
        val sale = repo.getCoinCatalogSale(catalog.saleId).first()
        assertEquals(3, sale.size)
        assertEquals("https://www.ebay.com/itm/7001001", sale[0].shopUrl)
        assertEquals("Used-VF", sale[0].location)

        val ebay = repo.getListEbayItem("Penny Red", 1).first()
        assertTrue(ebay.isNotEmpty() && ebay.all { it.title.contains("Penny", ignoreCase = true) })
        assertTrue(ebay.all { it.imageUrl.endsWith("500.webp") })
    }

    @Test
    fun scrapedDetailGoesThroughGsonUnchanged() = runBlocking<Unit> {
        val detail = remote.getCoinDetectDetail("https://coinscatalog.net/germany/1-euro-2002").first()!!
        // A Gson round trip must give an equal DetectDetail, so every field has to survive
        // serialisation.
        assertEquals(detail, Gson().fromJson(Gson().toJson(detail), DetectDetail::class.java))
    }

    @Test
    fun recognitionAndPurchaseTracking() = runBlocking<Unit> {
        // 256 bytes counting 0 to 255 make the picture. The same file is sent as both images.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "coin.jpg").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        val found = remote.detectCoin(picture, picture).first().items!!
        assertEquals(7, found.size)
        assertTrue(found.all { it.pageUrl!!.startsWith("https://") })
        assertTrue(remote.postPurchaseTracking(PurchaseTrackingRequest("app", "sku", "device", "buy", "1.0")).first().success)
    }

    @Test
    fun unreadSitesGiveNoDetailAndMissingPagesFail() = runBlocking<Unit> {
        val repo = remote
        // A site the app does not read gives null, not an error.
        assertNull(repo.getCoinDetectDetail("https://ucoin.net/coin/germany-1-euro-2002").first())
        try {
            // A 404 reaches the caller as Retrofit's HttpException, not as null.
            repo.getCoinDetectDetail("https://www.lastdodo.com/en/items/none").first()
            fail("a missing page must fail the flow")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    fun decryptionNeedsTheMachinesKey() {
        // The stand-in backend encrypts its answers with this machine's key, as the backend does.
        val sealed = URL(System.getProperty("standin.url") + "/backend.example/coin/api/v1/coins/c1001").readText()
        // An encrypted body is not JSON, so it cannot start with a brace.
        assertTrue(!sealed.startsWith("{"))
        // The IV and secret the launcher kept or made for this run.
        val right = AesDecryptor(System.getProperty("standin.aes.iv")!!, System.getProperty("standin.aes.secret")!!)
        val json = String(right.decrypt(sealed))
        assertTrue(json.startsWith("{\"_id\":\"c1001\""))
        // A wrong key must either throw or decrypt to other text. runCatching turns a throw into
        // null, which also differs from json.
        for (wrong in listOf(AesDecryptor("", ""), AesDecryptor(System.getProperty("standin.aes.iv")!!, "0000000000000000"))) {
            assertNotEquals(json, runCatching { String(wrong.decrypt(sealed)) }.getOrNull())
        }
        // Plain (not Base64) text is refused too, so the interceptor passes such bodies on as they are.
        try {
            right.decrypt("<html></html>")
            fail("plain text must not decrypt")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun bundledListsAreRead() = runBlocking<Unit> {
        val context = RuntimeEnvironment.getApplication()
        // These lists are read from files bundled with the app, not from the server.
        val currencies = remote.getListPreferredCurrency(context).first()
        assertTrue(currencies.any { it.code == "EUR" && it.symbol == "€" })
        assertEquals(4, remote.getDiscover(context).first().size)
        assertEquals(3, remote.getStampArticles(context).first().size)
        assertEquals(3, remote.getBankNoteArticles(context).first().size)
    }

    @Test
    fun cropTakesTheFinderFromTheCentreCroppedPreview() = runBlocking<Unit> {
        // A 200x100 frame shown in a square preview: the preview shows its centre 100x100.
        val frame = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // The frame's height 100 fills the preview's 100, so the scale is 1 and the 50x50 finder
        // covers 50x50 frame pixels.
        val cropped = ImageUtils.cropImage(frame, RectF(25f, 25f, 75f, 75f), Size(100, 100))
        assertEquals(50, cropped.width)
        assertEquals(50, cropped.height)
    }
}
