package com.base.app.ui.detect_result

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.IntentCompat
import com.base.app.MainApplication
import com.base.app.idle
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity
import com.base.app.ui.coin_detail.numista.CoinDetailActivity
import com.base.app.ui.dialog.GradingDialog
import com.base.app.ui.webview.WebViewActivity
import com.base.app.ui.full_screen.FullScreenActivity
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.waitUntil
import com.base.data.domain.model.DetectDetail
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Coin recognition results and the coin detail screens, over a small loopback server that the
 * app's HTTP client reaches through the stand-in redirect (system property standin.url).
 */
@RunWith(RobolectricTestRunner::class)
class ResultsTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var server: HttpServer

    /** HTTP status the recognition answers with; 200 gives the two results below. */
    private var recognitionStatus = 200

    /**
     * Two items for the same coin from two source pages; the first is answered by the scraped-page
     * route below.
     */
    private val results = """{"items":[
        {"imageKey":"k1","originalImagePathKey":"o1","year":"2002","title":"1 Euro","nominal":"1 Euro",
         "countryName":"Germany","page":"lastdodo.com","pageUrl":"https://www.lastdodo.com/en/items/1-euro-2002"},
        {"imageKey":"k2","originalImagePathKey":"o2","year":"2002","title":"1 Euro","nominal":"1 Euro",
         "countryName":"Germany","page":"ucoin.net","pageUrl":"https://ucoin.net/coin/germany-1-euro-2002"}]}"""

    /**
     * Label and value pairs in "row-information" rows, the markup the detail parser reads.
     */
    private val lastdodoPage = """<html><head><title>1 Euro 2002</title></head><body>
        <div class="row-information"><span class="label">Country</span><span class="value">Germany</span></div>
        <div class="row-information"><span class="label">Year</span><span class="value">2002</span></div>
        </body></html>"""

    /**
     * The lowest and highest prices here give the coin's price range.
     */
    private val coin = """{"_id":"c1","country_region":"France","originURL":"","title":"10 Centimes 1999",
        "flag":"","images":[],"features":[{"title":"Weight","value":"3 g"}],
        "pricing":[{"price":"$ 2"},{"price":"$ 5"}]}"""

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, bound to loopback only.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            // Read and discarded; only the path decides the answer.
            ex.requestBody.readBytes()
            val (status, body) = when {
                path.startsWith("/coinoscope.com/coinoscopesrv/query") ->
                    recognitionStatus to (if (recognitionStatus == 200) results else "{}")
                path.startsWith("/www.lastdodo.com/") -> 200 to lastdodoPage
                path == "/backend.example/coin/api/v1/coins/c1" -> 200 to coin
                path == "/backend.example/coin/api/v1/coins/c2" ->
                    200 to coin.replace("\"c1\"", "\"c2\"").replace("$ 2", "12,50 €").replace("$ 5", "1.234,50 €")
                path.startsWith("/coinscatalog.net/s1/forSale") -> 200 to "{\"body\":\"<div></div>\"}"
                else -> 404 to "{}"
            }
            val bytes = body.toByteArray()
            // Content length is the exact byte count; unknown paths get 404.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set after start so the chosen port is known; the app's HTTP client reads this property.
        System.setProperty("standin.url", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.url")
        server.stop(0)
        BillingPref.isPremium = false
    }

    /**
     * A solid-colour 32x32 JPEG in the cache directory, handed over as a file Uri.
     */
    private fun image(name: String): Uri {
        val bmp = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.rgb(180, 150, 60))
        val file = File(app.cacheDir, "$name.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun detectResult(): DetectResultActivity {
        val intent = Intent(app, DetectResultActivity::class.java)
            .putExtra("obverse_image_path", image("obverse"))
            .putExtra("reverse_image_path", image("reverse"))
        return Robolectric.buildActivity(DetectResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun recognitionListsTheResultsAndAKnownSourceOpensItsDetail() {
        BillingPref.isPremium = true
        val activity = detectResult()
        waitUntil { activity.detectAdapter.itemCount > 0 }
        // Both items are listed even though they describe the same coin.
        assertEquals(2, activity.detectAdapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.layoutResult.root.visibility)

        // A tap on the lastdodo row: its page is scraped and the detail opens with what the parser
        // found.
        val list = activity.binding.layoutResult.rvDetectResult
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The page is fetched in the background, so the next started activity is polled; reading
        // it also consumes it.
        var next: Intent? = null
        waitUntil {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(CoinDetectDetailActivity::class.java.name, next!!.component!!.className)
        val detail = IntentCompat.getParcelableExtra(next!!, "coin_detect_detail", DetectDetail::class.java)
        assertNotNull(detail)
        // The detail carries the tapped item's pageUrl as its origin.
        assertEquals("https://www.lastdodo.com/en/items/1-euro-2002", detail!!.originUrl)

        // The detail screen shows it; a buyer sees no unlock button.
        val detailActivity = Robolectric.buildActivity(CoinDetectDetailActivity::class.java, next).setup().get()
        waitUntil { detailActivity.binding.btnUnlockPrice.visibility == View.GONE }
        assertEquals(View.GONE, detailActivity.binding.btnUnlockPrice.visibility)
    }

    @Test
    fun checkingTheShopWithNothingForSaleOpensTheEbaySearchForABuyer() {
        BillingPref.isPremium = true
        // saleId "s1" makes the shop check fetch the forSale route, whose empty div means nothing
        // is for sale.
        val detail = DetectDetail("1 Euro", "", "", "1 Euro", "", "Germany", "2002", arrayListOf())
        detail.saleId = "s1"
        val intent = CoinDetectDetailActivity.newIntent(
            Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get(),
            detail, true, "coin"
        )
        val activity = Robolectric.buildActivity(CoinDetectDetailActivity::class.java, intent).setup().get()
        assertEquals("1 Euro", activity.binding.tvTitle.text.toString())
        activity.binding.tvCheckCoinShop.performClick()
        var next: Intent? = null
        waitUntil {
            next = shadowOf(activity).nextStartedActivity
            next != null
        }
        assertEquals(WebViewActivity::class.java.name, next!!.component!!.className)
        // The title is URL-encoded into the search: "1 Euro" becomes "1%20Euro".
        assertEquals("https://www.ebay.com/sch/i.html?_nkw=1%20Euro", next!!.getStringExtra("key_url"))

        // The grade help lists the eleven grades and closes on its button.
        val grading = GradingDialog(activity)
        grading.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11, (grading.binding.listView as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount)
        grading.binding.iconView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!grading.isShowing)
    }

    @Test
    fun aServerFailureShowsItsDialog() {
        BillingPref.isPremium = true
        // A 503 from recognition gives the timeout dialog.
        recognitionStatus = 503
        val activity = detectResult()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val title = dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)
        assertEquals(activity.getString(R.string.error_timeout_title), title!!.text.toString())
    }

    @Test
    fun anUnknownFailureOffersARetryThatRunsTheRecognitionAgain() {
        BillingPref.isPremium = true
        // A 404 is an unknown failure: the generic dialog with a retry button.
        recognitionStatus = 404
        val activity = detectResult()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val title = dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)
        assertEquals(activity.getString(R.string.failure), title!!.text.toString())

        // Switched back before the click, so the retry gets the two results.
        recognitionStatus = 200
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { activity.detectAdapter.itemCount > 0 }
        assertEquals(2, activity.detectAdapter.itemCount)
    }

    @Test
    fun aFreeUserGetsTheBlurredSampleInsteadOfTheResults() {
        val activity = detectResult()
        waitUntil { activity.binding.layoutFakeResult.root.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.layoutFakeResult.root.visibility)
        assertEquals(0, activity.detectAdapter.itemCount)
        // The unlock button opens the purchase screen and marks the recognition to start on purchase.
        activity.binding.layoutFakeResult.btnUnlockPrice.performClick()
        // Set by the unlock tap, so recognition can start once the purchase is made.
        assertTrue(activity.isDetectStarted)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("unlock_price_info_coin", next.getStringExtra("OPEN_TYPE"))
    }

    /** The catalogue coin screen for [id], once the coin has loaded. */
    private fun openCoin(id: String): CoinDetailActivity {
        val intent = Intent(app, CoinDetailActivity::class.java)
            .putExtra("coin_id", id).putExtra("is_require_unlock", false)
        val activity = Robolectric.buildActivity(CoinDetailActivity::class.java, intent).setup().get()
        // selectedCoin is set only once the coin has loaded from the server.
        waitUntil { activity.selectedCoin != null }
        return activity
    }

    @Test
    fun aCatalogueCoinOpensAndIsAddedToAndRemovedFromTheCollection() {
        val activity = openCoin("c1")
        assertEquals("10 Centimes 1999", activity.binding.tvTitle.text.toString())
        val add = activity.getString(R.string.add_to_collection)
        val remove = activity.getString(R.string.remove_from_collection)
        // Waits for the collection state to be read before the first tap.
        waitUntil { activity.binding.btnAddToCollection.text.toString() == add }
        assertEquals(add, activity.binding.btnAddToCollection.text.toString())

        activity.binding.btnAddToCollection.performClick()
        waitUntil { activity.binding.btnAddToCollection.text.toString() == remove }
        assertEquals(remove, activity.binding.btnAddToCollection.text.toString())

        activity.binding.btnAddToCollection.performClick()
        waitUntil { activity.binding.btnAddToCollection.text.toString() == add }
        assertEquals(add, activity.binding.btnAddToCollection.text.toString())
    }

    /** Euro prices written with a decimal comma and a thousands dot give the coin's price range. */
    @Test
    fun euroPricesWithADecimalCommaGiveThePriceRange() {
        val activity = openCoin("c2")
        // "12,50 €" reads as 12.5 and "1.234,50 €" as 1234.5, both shown with "$".
        assertEquals("12.5$", activity.binding.tvMinPrice.text.toString())
        assertEquals("1234.5$", activity.binding.tvMaxPrice.text.toString())
    }

    @Test
    fun imagesOpenFullScreenWithTheirCounter() {
        val intent = Intent(app, FullScreenActivity::class.java)
            .putStringArrayListExtra("IMAGES_URL", arrayListOf("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/c.png"))
            .putExtra("POSITION", 1)
        val activity: Activity = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        val screen = activity as FullScreenActivity
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", screen.binding.tvPage.text.toString())
        // Without animation, so the counter updates on the next idle.
        screen.binding.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", screen.binding.tvPage.text.toString())
    }
}
