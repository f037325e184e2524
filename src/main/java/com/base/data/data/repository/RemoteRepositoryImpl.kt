/*
 * Provides one-shot data streams for currency lists, discovery articles, exchange rates, coin
 * search and detail pages, eBay listings, coin image recognition and purchase tracking. Each
 * method returns a cold Flow that does its work only when collected and emits at most one value.
 * Asset-backed methods read bundled JSON and fall back to an empty list when parsing fails.
 * Network methods call ApiService and either pass its result through unchanged or parse HTML with
 * Jsoup into domain models. getCoinDetectDetail chooses a page parser by URL host, and each parser
 * fills a blank DetectDetail, moving recognised labels into fixed fields and keeping the rest as
 * Feature pairs.
 */
package com.base.data.data.repository

import android.content.Context
import android.net.Uri
import com.base.data.data.source.remote.request.PurchaseTrackingRequest
import com.base.data.domain.model.CoinCatalogSale
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.model.Discover
import com.base.data.domain.model.Feature
import com.base.data.domain.repository.RemoteRepository
import com.base.data.utils.CoinHtmlParser
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.flow
import app.ui.state.Currency
import app.ui.state.EbayItem
import network.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements
import timber.log.Timber
import util.readAssetFile
import java.io.File

/**
 * The only state is the injected ApiService. Nothing is cached, so every collection of any flow
 * repeats its read or request.
 */
class RemoteRepositoryImpl(
    private val remote: ApiService
) : RemoteRepository {

    /**
     * Reading the asset sits outside the try, so a missing or unreadable currency.json fails the
     * flow. Only JSONException is turned into an empty list.
     */
    override fun getListPreferredCurrency(context: Context) = flow<List<Currency>> {
        val jsonString = context.assets.readAssetFile("currency.json")
        try {
            val jsonObject = JSONObject(jsonString)
            val currencyList = mutableListOf<Currency>()

            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A single entry lacking any of the seven fields, or with a non-integer digit
                // count, throws here and empties the whole list rather than skipping that entry.
                val currencyObject = jsonObject.getJSONObject(key)
                val currency = Currency(
                    currencyObject.getString("symbol"),
                    currencyObject.getString("name"),
                    currencyObject.getString("symbol_native"),
                    currencyObject.getInt("decimal_digits"),
                    currencyObject.getInt("rounding"),
                    currencyObject.getString("code"),
                    currencyObject.getString("name_plural")
                )
                currencyList.add(currency)
            }
            emit(currencyList)
        } catch (e: JSONException) {
            e.printStackTrace()
            emit(emptyList())
        }
    }

    /**
     * Unlike the currency reader, the asset read is inside the try. Any failure, including a
     * missing file or a document that Gson maps to null before the spread, yields an empty list.
     */
    override fun getDiscover(context: Context) = flow<List<Discover>> {
        val list = try {
            val jsonString = context.assets.readAssetFile("discovery.json")
            val gson = GsonBuilder().create()
            listOf(*gson.fromJson(jsonString, Array<Discover>::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        emit(list)
    }

    /**
     * Same read-parse-fallback pattern as getDiscover, reading discovery_banknote.json.
     */
    override fun getBankNoteArticles(context: Context) = flow<List<Discover>> {
        val list = try {
            val jsonString = context.assets.readAssetFile("discovery_banknote.json")
            val gson = GsonBuilder().create()
            listOf(*gson.fromJson(jsonString, Array<Discover>::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        emit(list)
    }

    /**
     * Same read-parse-fallback pattern as getDiscover, reading discovery_stamp.json.
     */
    override fun getStampArticles(context: Context) = flow<List<Discover>> {
        val list = try {
            val jsonString = context.assets.readAssetFile("discovery_stamp.json")
            val gson = GsonBuilder().create()
            listOf(*gson.fromJson(jsonString, Array<Discover>::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        emit(list)
    }

    /**
     * Not an override, so it is reachable only through this concrete type. It emits the constant
     * 0.5 without any lookup.
     */
    fun getTheRatioFromCurrency() = flow {
        emit(0.5)
    }

    override fun getRateFromCurrency(fromCurrency: String, toCurrency: String) = flow {
        // Only the fetch and parse are caught: an exception from the collector is not answered
        // with a second emission.
        val rate = try {
            // Both codes go unchanged into the URL and the JSON lookups, so their case must match
            // the response keys. For a body {"usd":{"eur":0.92}}, from "usd" to "eur" emits 0.92.
            val url = "https://cdn.jsdelivr.net/npm/@fawazahmed0/currency-api@latest/v1/currencies/$fromCurrency.json"
            val body = remote.fetch(url).string()
            parseRate(body, fromCurrency, toCurrency)
        } catch (e: Exception) {
            // A failed request or an unreadable body falls back to 1.0, the same value parseRate
            // gives for malformed JSON. The collector therefore sees an identity rate rather than
            // an error.
            1.0
        }
        // Nothing is emitted when the currency is missing from the response
        if (rate != null) {
            emit(rate)
        }
    }

    /**
     * Three outcomes. A number is returned when the key exists. Null is returned when it is absent
     * or not numeric, via the NaN sentinel. A malformed body or a missing base-currency object returns
     * 1.0.
     */
    private fun parseRate(json: String, fromCurrency: String, toCurrency: String): Double? = try {
        JSONObject(json)
            .getJSONObject(fromCurrency)
            .optDouble(toCurrency, Double.NaN)
            .takeIf { !it.isNaN() }
    } catch (e: Exception) {
        e.printStackTrace()
        1.0
    }

    /**
     * A thin wrapper: the ApiService call runs on collection and its result is emitted unchanged.
     * Network errors propagate to the collector.
     */
    override fun searchCoins(query: String, page: Int) = flow {
        val response = remote.searchCoins(query, page)
        emit(response)
    }

    override fun getRandomCoins() = flow {
        val response = remote.getRandomCoins()
        emit(response)
    }

    /**
     * The URL is passed as given, with no host or format checks.
     */
    override fun getCoinDetailNumista(coinDetailUrl: String) = flow {
        val response = remote.getCoinDetailNumista(coinDetailUrl)
        emit(response)
    }

    override fun getCoinCatalogSale(
        detailCoinUrl: String
    ) = flow {
        // Both offsets are fixed at 0, so only the first batch of listings is requested.
        val response = remote.getCoinCatalogSale(
            url = "https://coinscatalog.net/$detailCoinUrl/forSale?offset_ebay=0&offset_internal=0"
        )

        // The response is a JSON envelope whose "body" string holds an HTML fragment. A missing
        // "body" key throws and fails the flow, because nothing here catches it.
        val jsonObject = JSONObject(response.string())
        val body = jsonObject.getString("body")
        val list = mutableListOf<CoinCatalogSale>()
        val document: Document = Jsoup.parse(body)
        // A row must carry all three classes, results-row, ebay and opened, to be listed.
        val rows: Elements = document.select(".results-row.ebay.opened")

        rows.forEach { row ->
            val titleElement = row.select("div.col-1")
            val title = titleElement.text()
            val onClick = titleElement.attr("onclick")
            val regex = Regex("'(https://www\\.ebay\\.com/.*?)'")
            val urlSale = regex.find(onClick)?.groupValues?.first()?.replace("'", "") ?: ""

            val imageElement = row.selectFirst(".col-2")
            // The image URL comes from the lazy-load attribute data-src, not src, and is empty
            // when the column or image is absent.
            val image = imageElement?.selectFirst("img.lazy")?.attr("data-src") ?: ""

            var condition = ""
            val conditionElement = row.selectFirst("div.col-4")
            if (conditionElement != null) {
                val conditionSpan = conditionElement.select("span")
                for (span in conditionSpan) {
                    // Each span is followed by "-"; the last one is dropped below, so spans
                    // "Used" and "VF" give "Used-VF".
                    condition += span.text() + "-"
                }
            }
            // trim runs before removeSuffix and so cannot strip the trailing dash. With no spans
            // the condition stays empty.
            condition = condition.trim().removeSuffix("-")

            // The price is kept as raw page text, currency sign included, with no numeric parsing.
            val price = row.selectFirst(".col-9")?.text() ?: ""

            list.add(CoinCatalogSale(title, image, condition, price, urlSale))
        }

        emit(list)
    }


    /**
     * Passes the path through to ApiService and emits its result unchanged.
     */
    override fun getCatalogueItems(
        detailCoinUrl: String
    ) = flow {
        val catalogueItems = remote.getCatalogueItems(detailCoinUrl)
        emit(catalogueItems)
    }

    /**
     * The body is always downloaded first, even for hosts that get no parser.
     */
    override fun getCoinDetectDetail(url: String) = flow {
        val response = remote.getCoinDetectDetail(url)
        val body = response.string()

        var coinDetectDetail: DetectDetail?
        coinDetectDetail = if (url.contains("lastdodo.com")) {
            body.parseLastdodo()
        } else if (url.contains("coinscatalog.net")) {
            body.parseCoinsCatalog()
        } else if (url.contains("numista.com")) {
            body.parseNumista()
        } else if (url.contains("colnect.com")) {
            val doc: Document = Jsoup.parse(body)
            CoinHtmlParser.parseItemDetail(doc)
        } else if (url.contains("allnumis.com")) {
            body.parseAllnumis()
        } else if (url.contains("ucoin.net")) {
            null
        } else if (url.contains("coin-brothers.com")) {
            val doc: Document = Jsoup.parse(body)
            CoinHtmlParser.parseCoinDetail(doc)
        } else {
            null
        }

        // originUrl is set only when a parser returned a result. A null detail is emitted as is.
        coinDetectDetail?.originUrl = url

        emit(coinDetectDetail)
    }

    /**
     * Jsoup.parse runs outside the try, but Jsoup parses leniently. Any later exception makes the
     * parser return null, discarding fields already filled.
     */
    private fun String.parseLastdodo(): DetectDetail? {
        Timber.d("Parsing lastdodo")
        val doc: Document = Jsoup.parse(this)
        return try {
            val coinDetectDetail =
                DetectDetail("", "", "", "", "", "", "", ArrayList())
            val thumbnails =
                doc.select(".thumbnails > img")
            // Without thumbnails, both sides take the src of the first swiper image, because
            // Elements.attr reads the first element that has the attribute.
            if (thumbnails.isEmpty()) {
                coinDetectDetail.obverseImage =
                    doc.select("div.swiper-slide > img").attr("src")
                coinDetectDetail.reverseImage =
                    doc.select("div.swiper-slide > img").attr("src")
            } else {
                coinDetectDetail.obverseImage = thumbnails[0].attr("src")
                coinDetectDetail.reverseImage =
                    if (thumbnails.size > 1) thumbnails[1].attr("src") else coinDetectDetail.obverseImage
            }
            coinDetectDetail.value = CoinHtmlParser.parseGradePriceRange(doc)
            coinDetectDetail.shopLastdodoItems = CoinHtmlParser.parseShopList(doc)
            val features: MutableList<Feature> =
                ArrayList<Feature>()

            // Duyệt qua từng thẻ .row-information
            doc.select(".row-information").forEach { row ->
                // Lấy tiêu đề
                val title = row.selectFirst(".label")?.text().orEmpty()

                // Lấy giá trị
                val value: String = run {
                    // Linked text wins over the cell's full text, so any text outside the link is
                    // dropped.
                    val linkValue = row.selectFirst(".value > a")?.text().orEmpty()
                    if (linkValue.isEmpty()) {
                        row.selectFirst(".value")?.text().orEmpty()
                    } else {
                        linkValue
                    }
                }

                // Lọc dữ liệu theo tiêu đề
                when {
                    title.isEmpty() -> return@forEach

                    title.lowercase() == "face value" ->
                        coinDetectDetail.denomination = value

                    title.lowercase() == "year" ->
                        coinDetectDetail.year = value

                    title.lowercase() == "title" ->
                        coinDetectDetail.title = value

                    title.lowercase() == "country" ->
                        coinDetectDetail.country = value

                    else ->
                        features.add(Feature(title, value))
                }
            }

            coinDetectDetail.features = features


            // The description is the page's title element text, not body content.
            coinDetectDetail.description = doc.select("title").text().orEmpty()
            coinDetectDetail
        } catch (e: Exception) {
            Timber.d(e.message)
            null
        }
    }

    /**
     * Same skeleton as parseLastdodo: a blank detail is filled, and any exception inside the try
     * returns null.
     */
    private fun String.parseCoinsCatalog(): DetectDetail? {
        val doc: Document = Jsoup.parse(this)
        return try {
            val coinDetectDetail =
                DetectDetail("", "", "", "", "", "", "", ArrayList())
            val title = doc.selectFirst(".page-title > h1")?.text().orEmpty()
            coinDetectDetail.title = title

            val imgElements = doc.select(".img-wrapper > img")

            if (imgElements.isNotEmpty()) {
                coinDetectDetail.obverseImage = imgElements[0].attr("src")
            }

            // With one image the reverse stays an empty string here, unlike lastdodo, which copies
            // the obverse.
            if (imgElements.size > 1) {
                coinDetectDetail.reverseImage = imgElements[1].attr("src")
            }

            coinDetectDetail.value = doc.selectFirst(".price")?.text().orEmpty()

            // The breadcrumb entry at schema position 1 supplies the country. If several lists
            // have a position-1 entry, the last one wins.
            for (item in doc.select("li[itemprop=itemListElement]")) {
                val meta = item.selectFirst("meta[itemprop=position]")
                if (meta != null && meta.attr("content") == "1") {
                    val nameSpan = item.selectFirst("span[itemprop=name]")
                    if (nameSpan != null) {
                        coinDetectDetail.country = nameSpan.text().orEmpty()
                    }
                }
            }

            val features = mutableListOf<Feature>()
            // Only the info block that is currently marked opened is read. Without it, year and
            // denomination stay empty and features is an empty list.
            val informationBlock = doc.selectFirst(".info-block.opened")
            if (informationBlock != null) {
                val infoRows = informationBlock.select(".row")
                for (infoRow in infoRows) {
                    val key = infoRow.selectFirst(".title")?.text().orEmpty()
                    val value = infoRow.selectFirst(".value")?.text().orEmpty()
                    if (key.lowercase() == "year") {
                        coinDetectDetail.year = value
                    } else if (key.lowercase() == "denomination") {
                        coinDetectDetail.denomination = value
                    } else {
                        features.add(Feature(key, value))
                    }
                }
            }

            coinDetectDetail.features = features


            // wholeText keeps the description's line breaks instead of collapsing whitespace as
            // text() does.
            coinDetectDetail.description = doc.selectFirst(".description")?.wholeText().orEmpty()

            // saleId is whatever CoinHtmlParser.extractFilterCount reads from the page.
            coinDetectDetail.saleId = CoinHtmlParser.extractFilterCount(doc)
            coinDetectDetail
        } catch (e: Exception) {
            Timber.d(e.message)
            null
        }
    }

    private fun String.parseNumista(): DetectDetail? {
        val doc: Document = Jsoup.parse(this)
        return try {
            val coinDetectDetail =
                DetectDetail("", "", "", "", "", "", "", ArrayList())


            val mainTitle = doc.selectFirst("#main_title")

            // title becomes null when the page lacks #main_title or its h1.
            val title = mainTitle?.selectFirst("h1")?.text()
            coinDetectDetail.title = title
            val subtitle: String? = mainTitle?.selectFirst("span")?.text()

            // The subtitle is appended after a space, so h1 "1 Euro" and span "2002" give "1 Euro
            // 2002".
            if (subtitle != null && subtitle != "null") {
                coinDetectDetail.title += " $subtitle"
            }


            // The image URLs are taken from the anchors' href rather than from an img src.
            val imgElements = doc.select("#fiche_photo > a")

            if (imgElements.isNotEmpty()) {
                coinDetectDetail.obverseImage = imgElements[0].attr("href")
            }

            if (imgElements.size > 1) {
                coinDetectDetail.reverseImage = imgElements[1].attr("href")
            }

            coinDetectDetail.description = doc.selectFirst("#fiche_descriptions")?.wholeText().orEmpty()
            val features = mutableListOf<Feature>()


            // --- Duyệt select rows ---
            for (row in doc.select("#fiche_caracteristiques > table > tbody > tr")) {

                val rowTitle = row.selectFirst("th")?.text().orEmpty().trim()
                val rowValue = row.selectFirst("td")?.text().orEmpty().trim()

                // Rows missing either header or cell text are skipped entirely, not kept as empty
                // features.
                if (rowTitle.isEmpty() || rowValue.isEmpty()) continue

                val key = rowTitle.lowercase()

                when {
                    // Location and issuer both write the country, so whichever row comes later on
                    // the page wins. The same applies to year and years.
                    key == "location" || key == "issuer" -> {
                        coinDetectDetail.country = rowValue
                    }

                    key == "value" -> {
                        coinDetectDetail.denomination = rowValue
                    }

                    key == "year" || key == "years" -> {
                        coinDetectDetail.year = rowValue
                    }

                    else -> {
                        features.add(Feature(rowTitle, rowValue))
                    }
                }
            }

            coinDetectDetail.features = features


            coinDetectDetail
        } catch (e: Exception) {
            Timber.d(e.message)
            null
        }
    }

    private fun String.parseAllnumis(): DetectDetail? {
        val doc: Document = Jsoup.parse(this)

        return try {
            val coinDetectDetail =
                DetectDetail("", "", "", "", "", "", "", ArrayList())

            // Year and denomination are derived from this title text. When extraction finds
            // nothing, they keep their initial empty strings.
            coinDetectDetail.title = doc.selectFirst(".important")?.text().orEmpty()
            coinDetectDetail.obverseImage = doc.select("#item-image-1").attr("src")
            coinDetectDetail.reverseImage = doc.select("#item-image-2").attr("src")

            coinDetectDetail.title?.let { title ->
                if (CoinHtmlParser.extractYear(title) != null) {
                    coinDetectDetail.year = CoinHtmlParser.extractYear(title).toString()
                }
                if (CoinHtmlParser.extractDenomination(title).isNotEmpty()) {
                    coinDetectDetail.denomination = CoinHtmlParser.extractDenomination(title)
                }
            }
            // The country is taken from CoinHtmlParser.extractKeywordCountry and overwritten only
            // when it is non-empty.
            if (CoinHtmlParser.extractKeywordCountry(doc).isNotEmpty()) {
                coinDetectDetail.country = CoinHtmlParser.extractKeywordCountry(doc)
            }
            // The cell right after the first cell containing "Catalog prices" holds the price. The
            // parsed range is preferred, then the raw text, and value is null when no such cell
            // exists.
            val catalogPrice = doc.select("td:contains(Catalog prices) + td").firstOrNull()
            val parsedValue = CoinHtmlParser.parsePriceRange(catalogPrice?.text() ?: "")
            coinDetectDetail.value = if (parsedValue.isNotEmpty()) parsedValue else catalogPrice?.text()

            val descriptionElement = doc.select("title")
            coinDetectDetail.description = descriptionElement.text().orEmpty()

            val features = mutableListOf<Feature>()

            for (row in doc.select("table.table tbody tr")) {
                val title = row.selectFirst("td.item-table-title")?.text()?.trim().orEmpty()
                var value = row.selectFirst("td:not(.item-table-title)")?.text()?.trim().orEmpty()

                if (title.isEmpty() || value.isEmpty()) continue
                // Long values are cut to 80 characters plus "...", so a 200-character value
                // becomes 83 characters.
                if (value.length > 80) value = value.substring(0, 80) + "..."
                // These four labels are dropped from the features. All other non-empty rows are
                // kept in table order.
                if (title != "Added by" && title != "In personal collections" && title != "Mint" && title != "Edge Type") {
                    features.add(Feature(title, value))
                }
            }
            coinDetectDetail.features = features
            coinDetectDetail
        } catch (e: Exception) {
            Timber.d(e.message)
            null
        }
    }

    override fun getListEbayItem(title: String, page: Int) = flow {
        // The fetch sits outside the try, so network errors reach the collector. Only parsing
        // errors are turned into an empty list.
        // The title is encoded, so "&", "#" or "+" in it stay part of the search words.
        val response = remote.fetch(url = "https://www.ebay.com/sch/i.html?_nkw=${Uri.encode(title)}&_pgn=$page")
        val body = response.string()
        var list: List<EbayItem> = listOf()

        val document: Document = Jsoup.parse(body)
        try {
            val items: Elements = document.select(".s-item__wrapper")
            if (items.isEmpty()) {
                list = emptyList()
            } else {
                // Words are split on whitespace runs. A blank title leaves no words, so every item
                // fails the match and the list is empty.
                val titles: List<String> = title.split("\\s+".toRegex()).filter { it.isNotBlank() }
                list = items.mapNotNull { item ->
                    val titleElement = item.selectFirst(".s-item__title span")
                    val priceElement = item.selectFirst(".s-item__price")
                    val imageElement = item.selectFirst(".s-item__image img")
                    val linkElement = item.selectFirst(".s-item__link")

                    val name = titleElement?.text().orEmpty()
                    val price = priceElement?.text().orEmpty()
                    val image = imageElement?.attr("src").orEmpty()
                    val link = linkElement?.attr("href").orEmpty()

                    // A single shared word is enough: for the search "Morgan dollar", an item
                    // named "1921 Morgan Silver Dollar" matches case-insensitively.
                    val matchesTitle: Boolean = titles.any { name.contains(it, ignoreCase = true) }

                    // Every occurrence of "140.jpg" in the URL becomes "500.webp". URLs without it
                    // pass through unchanged.
                    val imageFixed = image.replace("140.jpg", "500.webp")

                    // Items are kept only with a name, a link, an image URL containing "images"
                    // and a matching title word. Rejected items are removed by mapNotNull.
                    if (name.isBlank() || link.isBlank() || !imageFixed.contains("images") || !matchesTitle) null else EbayItem(
                        name,
                        price,
                        imageFixed,
                        link
                    )
                }
            }
        } catch (e: Exception) {
            list = emptyList()
        }

        emit(list)
    }

    override fun detectCoin(file: File, reverse: File) = flow {
        val fileName = file.name
        // The image is sent as the multipart form field "file", with the content type image/jpeg
        // and the file's own name.
        val filePart = MultipartBody.Part.createFormData(
            "file", fileName, RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        )

        // max_items=20 is fixed in the query. The raw ApiService result is emitted without
        // parsing.
        val call = remote.detectCoin(
            "https://coinoscope.com/coinoscopesrv/query?max_items=20",
            filePart
        )
        emit(call)
    }

    override fun postPurchaseTracking(
        purchaseTrackingRequest: PurchaseTrackingRequest
    ) = flow {
        // Posts to a fixed endpoint with a literal false second argument and emits whatever
        // ApiService returns. Errors reach the collector.
        val call = remote.postPurchaseTracking(
            "https://tracking-api.example/api/v1/purchase/android",
            false,
            purchaseTrackingRequest
        )
        emit(call)
    }

}
