package com.base.app.ui.gemini_detect.banknote.detail

import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import binding.ActivityStampDetailBinding
import android.content.Context
import android.content.Intent
import com.base.app.ui.adapter.CoinItemAdapter
import com.base.app.ui.adapter.EbayItemAdapter
import com.base.app.ui.dialog.GradingDialog
import com.base.app.ui.dialog.ReferencePriceDialog
import app.intro.ImageLoaderHelper
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.PrefManager
import com.base.common.extension.hide
import app.collector.MultiCollector
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.setupEdgeToEdge
import app.ui.state.CurrencyStateError
import app.ui.state.CurrencyStateLoading
import app.ui.state.CurrencyStateSuccess
import app.ui.state.EbayItem
import com.base.data.data.state.NoteDetect
import viewmodel.NoteDetailVM
import com.base.data.domain.model.Feature
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.hilt.HiltActivityBase
import kotlinx.coroutines.launch
import app.ui.list.FeatureAdapter
import overlay.OverlayView
import utils.hasContent
import app.inject.openPremium
import java.util.Locale

/**
 * Detail screen for one detected banknote. The note passed in the intent drives the text fields, a
 * feature list that is blurred while locked, a converted price range, paged eBay listings and the
 * first-use tooltips.
 */
class NoteDetailActivity : HiltActivityBase<ActivityStampDetailBinding>(9) {
    private val viewModel by viewModels<NoteDetailVM>()
    /**
     * Null until initViews reads the "note" extra. Every view that depends on the note is set up
     * only when it is present.
     */
    private var noteARG: NoteDetect? = null
    private var imageURLARG = ""
    /**
     * Created in initViews and shut down in onDestroy. It is null before initViews runs.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Dialogs are built on the first tap, so a screen that never opens them never creates them.
     */
    private val referencePriceDialog by lazy {
        ReferencePriceDialog(this)
    }

    /**
     * Defaults to locked. initViews overwrites it from the intent before any blur or ad decision
     * reads it.
     */
    private var isUnlockRequired = true
    /**
     * Set after the first successful eBay load, so the image strip is filled only once per
     * activity instance.
     */
    private var isImageListLoaded = false


    private val gradingDialog by lazy {
        GradingDialog(this)
    }

    /**
     * The blur flag changes how every row draws, so all rows are redrawn rather than only changed
     * ones.
     */
    private fun setFeatureBlurEnabled(enabled: Boolean) {
        val adapter = binding.rvFeature.adapter
        if (adapter is FeatureAdapter) {
            adapter.blurEnabled = enabled
            adapter.notifyDataSetChanged()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityStampDetailBinding {
        return ActivityStampDetailBinding.inflate(inflater)
    }

    override fun initViews() {
        // A missing extra counts as locked, so content stays blurred unless the caller explicitly
        // passes false.
        isUnlockRequired = intent?.getBooleanExtra("is_require_unlock", true) ?: true

        noteARG = intent?.getParcelableExtra("note")
        imageURLARG = intent?.getStringExtra("image_path") ?: ""
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // TextToSpeech engine is initialized
            } else {
                // Initialization failed
            }
        }
        setupEdgeToEdge()
        // Adapters are attached before the note check, so both lists exist even when no note was
        // passed.
        binding.rvEbayItems.adapter = ebayItemAdapter
        binding.rvImages.adapter = itemImageHorizontalAdapter
        // All listeners, bindings and observers are set up only when a note was passed; without
        // one the screen shows only the layout defaults.
        noteARG?.let { note ->
            binding.btnUnlockPrice.setSafeClickListener {
                // Both unlock buttons pass the same source tag to openPremium.
                openPremium(this, "unlock_info_note")
            }
            binding.btnUnlockFeature.setSafeClickListener {
                openPremium(this, "unlock_info_note")
            }
            binding.btnBack.setSafeClickListener {
                finish()
            }
            binding.scrollView.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            }
            binding.btnInfoReferencePrice.setSafeClickListener {
                // Setting this flag stops the tooltip overlays from being shown the next time this
                // screen opens.
                PrefManager.isHasClickToolTip = true
                referencePriceDialog.show()
            }
            binding.tvGradeTitle.setSafeClickListener {
                PrefManager.isHasClickToolTip = true
                gradingDialog.show()
            }
            binding.btnBackListEbay.setSafeClickListener {
                // Paging is relative: -1 and +1 step from the current page, and the currentPage
                // observer below fetches the new page.
                viewModel.changePage(-1)
            }
            binding.btnNextListEbay.setSafeClickListener {
                viewModel.changePage(1)
            }
            binding.tvTitle.text = note.title
            // An empty flag leaves the layout's default text in place.
            if (note.flag.isNotEmpty()) {
                binding.tvFlag.text = note.flag
            }
            // The years and value rows share viewSeparator, so if either field is blank the
            // separator is hidden.
            if (note.years.hasContent()) {
                binding.tvYear.text = note.years
            } else {
                binding.viewSeparator.hide()
                binding.tvYearTitle.hide()
                binding.tvYear.hide()
            }
            if (note.value.hasContent()) {
                binding.tvValue.text = note.value
            } else {
                binding.viewSeparator.hide()
                binding.tvValueTitle.hide()
                binding.tvValue.hide()
            }

            if (note.description.hasContent()) {
                binding.tvDescription.text = note.description
            } else {
                binding.clDescription.hide()
            }
            if (note.historicalSignificance.hasContent()) {
                binding.tvHistoricalSignificance.text = note.historicalSignificance
            } else {
                binding.clHistoricalSignificance.hide()
            }
            if (note.referencePrice.hasContent()) {
                binding.tvReferencePriceContent.text = note.referencePrice
            } else {
                binding.tvReferencePriceContent.hide()
            }
            // The grade title is also the button for the grading dialog, so hiding it when there
            // is no grade also removes that entry point.
            if (note.grade.hasContent()) {
                binding.tvGrade.text = note.grade
            } else {
                binding.tvGradeTitle.hide()
                binding.tvGrade.hide()
                binding.viewSeparator2.hide()
            }


            // The currency is read once here, so a currency change takes effect only when the
            // screen is opened again.
            val currentCurrency = PrefManager.currentCurrencyCode
            // Prices are stored in USD and converted to the chosen currency with the rate from
            // this flow.
            val currencyStateFlow =
                viewModel.repository.getRateFromCurrency("usd", currentCurrency.lowercase(Locale.getDefault()))
            lifecycleScope.launch {
                // Collection stops when the screen drops below STARTED and restarts when it
                // returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Min and max values times the rate, with the currency symbol.
                    currencyStateFlow.collect(MultiCollector(note, 0, this@NoteDetailActivity))
                }
            }

            // The path arrives as a string and is parsed back into a Uri for Glide.
            Glide.with(this)
                .load(Uri.parse(imageURLARG))
                .into(binding.imageView)
            // Circulation status is a Boolean, so it is mapped to yes or no text here. The other
            // entries are raw note fields that are checked for content below.
            val items = listOf(
                R.string.country to note.countryRegion,
                R.string.series to note.series,
                R.string.width to note.width,
                R.string.height to note.height,
                R.string.substrate to note.substrate,
                R.string.watermark to note.watermark,
                R.string.rarity_level to note.rarityLevel,
                R.string.condition_grade to note.conditionGrade,
                R.string.interesting_facts to note.interestingFacts,
                R.string.preservation_tips to note.preservationTips,
                R.string.circulation_status to getString(
                    if (note.circulationStatus) R.string.circulation_yes else R.string.circulation_no
                ),
            )
            // Fields with no content are dropped, so the list shows only the rows that have a
            // value.
            val features = items
                .filter { (_, value) -> value.hasContent() }
                .map { (labelRes, value) -> Feature(getString(labelRes), value) }

            // setFeatureBlurEnabled acts only on a FeatureAdapter, so this adapter must be
            // attached before the blur calls below.
            binding.rvFeature.adapter = FeatureAdapter(this, features.toMutableList())
            // The starting blur state comes from the saved purchase. The purchasedFlow observer
            // below sets it again whenever the purchase state comes in.
            if (!billingManager.hasSavedPurchase() && isUnlockRequired) {
                setFeatureBlurEnabled(true)
            } else {
                setFeatureBlurEnabled(false)
            }
            binding.btnMic.setSafeClickListener {
                // QUEUE_FLUSH drops any speech in progress, so tapping the other mic switches to
                // its text at once.
                val text = note.description
                if (textToSpeech != null) {
                    textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.text_to_speech_initialization_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Reads the historical significance, flushing speech in the same way as the
            // description mic.
            binding.btnMicHistoricalSignificance.setSafeClickListener {
                val text = note.historicalSignificance
                if (textToSpeech != null) {
                    textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.text_to_speech_initialization_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Tooltips are shown until the user has opened one of the info dialogs
            if (!PrefManager.isHasClickToolTip) {
                // Both overlays are built and shown straight away when the tooltip flag is not
                // set.
                OverlayView(this).apply {
                    // Each overlay points at the view whose tap opens the matching info dialog and
                    // sets the tooltip flag.
                    targetView = binding.btnInfoReferencePrice
                    title = getString(R.string.what_is_reference_price)
                    position = Gravity.TOP
                    isRounded = true
                    isCircle = false
                }.build().show()

                OverlayView(this).apply {
                    targetView = binding.tvGradeTitle
                    title = getString(R.string.what_does_grade_mean)
                    position = Gravity.TOP
                    isRounded = true
                    isCircle = false
                }.build().show()
            }
            // With a purchase, both ad slots are hidden. Without one, the banner is always shown,
            // and the medium banner is shown only when unlock is not required.
            billingManager.purchasedFlow.asLiveData().observe(this) { isPurchased ->
                if (isPurchased) {
                    binding.adViewParent.hide()
                    binding.adMediumViewParent.hide()
                } else {
                    if (isUnlockRequired) {
                        binding.adViewParent.isVisible = true
                        binding.adMediumViewParent.hide()
                    } else {
                        binding.adViewParent.isVisible = true
                        binding.adMediumViewParent.isVisible = true
                    }
                    // Both banners load on every emission without a purchase, the medium one
                    // included even when its parent is hidden.
                    loadBannerAd(binding.adViewContainer)
                    loadMediumBanner(binding.adMediumViewContainer)
                }
                // Blur and unlock buttons need both conditions: no purchase and unlock required.
                // Either one alone unlocks the content.
                if (!isPurchased && isUnlockRequired) {
                    setFeatureBlurEnabled(true)
                    binding.btnUnlockFeature.isVisible = true
                    binding.btnUnlockPrice.isVisible = true
                } else {
                    setFeatureBlurEnabled(false)
                    binding.btnUnlockFeature.hide()
                    binding.btnUnlockPrice.hide()
                }
            }
            viewModel.state.asLiveData().observe(this) { state ->
                when (state) {
                    is CurrencyStateLoading -> {
                        // Each page fetch shows the loading indicator, and both error and success
                        // clear it.
                        showLoading(true)
                    }

                    is CurrencyStateError -> {
                        showLoading(false)
                    }

                    is CurrencyStateSuccess -> {
                        // The cast checks only that the data is a List. Element types are not
                        // checked here.
                        val items = state.data as List<EbayItem>
                        // The eBay list shows at most 20 items. For example, 35 results show items
                        // 0 to 19.
                        if (items.size > 20)
                            ebayItemAdapter.submitList(items.subList(0, 20))
                        else {
                            ebayItemAdapter.submitList(items)
                            binding.cslEbay.isVisible = items.isNotEmpty()
                        }
                        // The image strip is filled only on the first successful load, so later
                        // page changes do not replace it.
                        if (!isImageListLoaded) {
                            if (items.isEmpty()) {
                                // The flag is set even after an empty first load, so the strip
                                // stays hidden for later pages.
                                binding.cslImages.isVisible = false
                            }
                            if (items.size > 20) {
                                // The strip is cut to 8 images only when there are more than 20
                                // items. With 20 or fewer, every item is shown.
                                itemImageHorizontalAdapter.submitList(items.subList(0, 8))
                            } else {
                                itemImageHorizontalAdapter.submitList(items)
                            }
                            isImageListLoaded = true
                        }

                        showLoading(false)
                    }
                }
            }
            // distinctUntilChanged stops a repeat of the same page number from fetching that page
            // again. The label shows the page number.
            viewModel.currentPage.asLiveData().distinctUntilChanged().observe(this) {
                binding.tvCurrentPageEbayList.text = it.toString()
                // Listings are requested by note title and the current page number.
                viewModel.getListEbayItem(note.title, it)
            }
        }
    }

    /**
     * Tapping an item opens its link only when the link is not null or empty.
     */
    private val ebayItemAdapter by lazy {
        // Tapping an image opens the full-screen viewer on every image URL in the current eBay
        // list, starting at the tapped index.
        EbayItemAdapter(
            Glide.with(this), { currentIndex ->
                val ebayImageList = getEbayImageUrls()
                if (ebayImageList.isNotEmpty()) {
                    val intent = ImageLoaderHelper.createFullScreenIntent(this, ebayImageList, currentIndex)
                    startActivity(intent)
                }
            }, { item ->
                val link = item.itemLink
                if (!link.isNullOrEmpty()) {
                    startActivity(WebViewActivity.newIntent(this, link))
                }
            })
    }
    /**
     * This strip has its own list, but it opens the viewer with the eBay list's images.
     */
    private val itemImageHorizontalAdapter by lazy {
        CoinItemAdapter(
            Glide.with(this), { currentIndex ->
                val ebayImageList = getEbayImageUrls()
                if (ebayImageList.isNotEmpty()) {
                    val intent = ImageLoaderHelper.createFullScreenIntent(this, ebayImageList, currentIndex)
                    startActivity(intent)
                }
            })
    }

    /**
     * Items without an image URL are left out, and the result is an ArrayList so it can be passed
     * to createIntent.
     */
    private fun getEbayImageUrls(): ArrayList<String> {
        // Each entry is cast to EbayItem, so this list must only ever hold EbayItem objects.
        return ArrayList(ebayItemAdapter.currentList.mapNotNull { (it as EbayItem).imageUrl })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Speech in progress is stopped before shutdown, so the engine is released while the
        // activity is destroyed.
        textToSpeech?.let {
            if (it.isSpeaking) {
                it.stop()
            }
            it.shutdown()
        }
    }

    companion object {
        /** The detail of [note], with the scanned front image and whether its content is locked. */
        fun newIntent(context: Context, note: NoteDetect, imagePath: String, isRequireUnlock: Boolean): Intent =
            Intent(context, NoteDetailActivity::class.java)
                .putExtra("note", note)
                .putExtra("image_path", imagePath)
                .putExtra("is_require_unlock", isRequireUnlock)
    }
}
