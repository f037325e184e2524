/*
 * Runs the AI chat screen: text, voice and image input go into ChatAIViewModel, whose flows are
 * observed back into the message list, input field, suggestion area and picked-image preview.
 * Start-up may restore a conversation passed as JSON or auto-send a prompt built from coin
 * details, guarded by viewModel.started so a recreated screen repeats neither. Camera, gallery and
 * crop results are routed through ChatAIResultHandler, and crop output is saved under the pictures
 * directory before becoming the picked image. A looping coroutine types rotating suggestions into
 * a hint view, and the conversation is saved or updated only when the screen finishes for good.
 */
package com.base.app.ui.chat_ai.chat

import app.ui.list.ChatAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.BuyNowListener
import app.hilt.HiltActivityBase
import app.hilt.ChatUiSuccess
import app.hilt.SuggestionListener
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.base.app.utility.ImageUtils
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.deleteText
import com.base.common.extension.hide
import com.base.common.extension.typeWrite
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.Conversation
import com.base.data.domain.model.DetectDetail
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import crop.ImageCropContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityChatAiBinding
import java.io.File
import java.io.IOException
import androidx.core.content.FileProvider
import com.base.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.StorageUtils
import timber.log.Timber

@AndroidEntryPoint
class ChatAIActivity : HiltActivityBase<ActivityChatAiBinding>(0), SuggestionListener,
    BuyNowListener {
    /**
     * Holds state that outlives recreation (started, conversation, photoUri, detectDetail), which
     * the start-up and capture code below depends on.
     */
    val viewModel: ChatAIViewModel by viewModels()

    /**
     * Created on first use; an ad is requested on every onResume and the helper is destroyed in
     * both onStop and onDestroy.
     */
    val nativeAdHelper by lazy {
        NativeAdHelper(getString(R.string.admob_native_id))
    }

    /**
     * Stays empty until initViews finds a pictures directory; setCroppedImage writes its files
     * here.
     */
    private var picturesDir: String = ""

    val suggestionDialog by lazy {
        SuggestionDialog()
    }

    val buyNowDialog by lazy {
        BuyNowDialog(this)
    }

    /**
     * Only a successful result is used, and only its first recognised phrase, which replaces the
     * input text; a cancelled or empty result leaves the field unchanged.
     */
    val voiceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                    binding.edtMessage.setText(it)
                }
            }
        }

    // The other launchers' results go to ChatAIResultHandler under their own id: 1 crop,
    // 3 (default) gallery, 0 camera.

    val cropLauncher =
        registerForActivityResult(ImageCropContract()) { result ->
            ChatAIResultHandler(this, 1).onActivityResult(result)
        }

    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A picked image is used as it is; only a camera photo goes through the crop step.
            ChatAIResultHandler(this, 3).onActivityResult(result)
        }

    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            ChatAIResultHandler(this, 0).onActivityResult(result)
        }

    /**
     * The purchase state is read once, on first access of the adapter in initViews.
     */
    val messageAdapter by lazy {
        ChatAdapter(
            this@ChatAIActivity,
            billingManager.hasSavedPurchase(),
            CopyMessageCallback(this),
            PremiumMessageAction(this)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChatAiBinding {
        return ActivityChatAiBinding.inflate(inflater)
    }

    override fun initViews() {
        // Null when the screen was not opened with coin details, which hides the suggestion bar
        // and skips the auto-sent prompt.
        viewModel.detectDetail = intent?.let {
            IntentCompat.getParcelableExtra(it, "COIN_EXTRA", DetectDetail::class.java)
        }

        binding.llSuggestion.isVisible = viewModel.detectDetail != null

        val picturesDir = StorageUtils.getPicturesDirectory(this)
        // Without a pictures directory the failure dialog is shown, but the remaining setup still
        // runs; the activity closes only when OK is tapped.
        if (picturesDir == null) {
            MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.failure))
                .setMessage(resources.getString(R.string.general_failure_message))
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    finish()
                }
                .show()
        } else {
            this.picturesDir = picturesDir
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        binding.rvMessages.adapter = messageAdapter
        suggestionDialog.listener = this
        buyNowDialog.buyNowListener = this

        // The character limit comes from remote config as a Long and is narrowed to Int for the
        // filter.
        binding.edtMessage.filters = arrayOf(
            InputFilter.LengthFilter(remoteConfig.config.getLong("a1_max_character_in_a_request").toInt())
        )

        binding.ivBack.setSafeClickListener(BackButtonAction(this))
        binding.ivVoice.setSafeClickListener(SpeechRecognitionAction(this))
        binding.ivGallery.setSafeClickListener(PickImageAction(this))
        binding.ivCamera.setSafeClickListener(TakeAndCropAction(this))
        binding.ivClearPickedImage.setSafeClickListener(HidePickedImageAction(this))
        // Clearing the chat empties the list and deletes the stored conversation.
        binding.ivChatDelete.setSafeClickListener(ClearChatAction(this))
        binding.btnSend.setSafeClickListener(SendAction(this))
        binding.btnSuggestion.setSafeClickListener(ShowSuggestionAction(this))
        binding.tvAiChatSuggestion.setSafeClickListener(PendingTextSendAction(this))

        // Each emission builds a fresh observer helper around this activity and passes it the new
        // value.
        viewModel.uiState.asLiveData().observe(this) { BindViewModelsStateObserver(this).invoke(it) }
        viewModel.inputText.asLiveData().observe(this) { BindViewModelsInputObserver(this).invoke(it) }
        viewModel.suggestionShown.asLiveData().observe(this) { BindViewModelsScrollObserver(this).invoke(it) }
        viewModel.pickedImage.asLiveData().observe(this) { BindViewModelsImageObserver(this).invoke(it) }

        // The ad slot and the premium button of AI rows follow the purchase state.
        billingManager.purchasedFlow.asLiveData().observe(this) { LoadBannerAdCallback(this).invoke(it) }

        // A conversation passed in as JSON is restored, and remembered in viewModel.conversation
        // so that onPause updates it instead of saving a duplicate.
        // A recreated screen keeps the view model's messages, which may be newer.
        intent.getStringExtra("EXTRA_CONVERSATION")?.takeIf { !viewModel.started }?.let {
            val savedConversation = Gson().fromJson(it, Conversation::class.java)!!
            val messages = savedConversation.messages
            viewModel.conversation = savedConversation
            viewModel.mutableMessages.value = ChatUiSuccess(messages)
        }

        val suggestions = resources.getStringArray(R.array.ai_chat_suggestions)
        val suggestionsList = suggestions.toMutableList()

        // Shuffling gives each opening of the screen a different order; the call below uses 500 ms
        // before the first suggestion, 18000 ms display, 50 typing, 30 erasing and 1000 ms pause
        // between suggestions.
        suggestionsList.shuffle()

        // Start the script with 500ms initial delay
        runScriptSuggestions(500L, 18000L, suggestionsList, 50L, 30L, 1000L)

        // When opened with coin details, an expert prompt built from those details is sent at
        // once, flagged as coin info.
        // A recreated screen does not send it again.
        if (viewModel.detectDetail != null && !viewModel.started) {
            val detail = viewModel.detectDetail!!
            sendMessage(
                """
                Coin Title: ${detail.title}
                Country: ${detail.country}
                Year: ${detail.year}
                Denomination: ${detail.denomination}
                Description: ${detail.description}
                Act like you are AI Expert and give me more information about this coin. But not what included in my message, Give some history information and some facts.
                """.trimIndent(), true
            )
        }
        // Set only after restore and auto-send have run, so both are skipped when the activity is
        // recreated with the same view model.
        viewModel.started = true
    }

    // An empty text sends the content of the input field instead
    fun sendMessage(text: String, isCoinInfo: Boolean) {
        // For example, an empty text with "  hello " in the field sends "hello"; a field of only
        // spaces sends nothing and leaves the input and indicator untouched.
        var message = text
        if (text == "") {
            message = binding.edtMessage.text.toString().trim()
        }
        if (message.isNotEmpty()) {
            // The localized "tell me more" string travels with every message along with the
            // coin-info flag.
            viewModel.sendMessage(message, getString(R.string.tell_me_more_about_this_coin), isCoinInfo)
            binding.edtMessage.setText("")
            binding.tvResponding.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the view model's image and hides both the preview card and its clear button.
     */
    fun clearPickedImage() {
        viewModel.mutablePickedImage.value = null
        binding.cardviewPickedImage.hide()
        binding.ivClearPickedImage.hide()
    }

    fun displayMessages(messages: List<ChatMessage>) {
        Timber.d(messages.size.toString())
        // Scrolling runs in the commit callback so the list already holds the new items when it
        // moves to the last one.
        messageAdapter.submitList(messages) {
            lifecycleScope.launch {
                scrollToLastMessage(messages)
            }
        }
    }

    /**
     * Decodes the crop output, saves it as a new file in picturesDir, frees the bitmap and passes
     * the saved file's URI on, where it is decoded again into the picked image.
     */
    suspend fun setCroppedImage(uri: Uri) {
        val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))!!
        } else {
            // Below API 28 the stream is opened by hand; a null stream throws IOException, and the
            // stream is closed on the IO dispatcher even when decoding fails.
            val stream = contentResolver.openInputStream(uri)
                ?: throw IOException("Unable to open input stream")
            try {
                BitmapFactory.decodeStream(stream)!!
            } finally {
                withContext(Dispatchers.IO) { stream.close() }
            }
        }
        val file = StorageUtils.createFile(picturesDir, "COIN_PICTURES_CROP")
        val croppedUri = ImageUtils.saveBitmap(this, bitmap, file)
        // The bitmap is no longer needed once written to the file, so its memory is released
        // before continuing.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        setPickedImage(croppedUri)
    }

    /** Hands a crop result to [cropImageResult] in the screen's scope (Java callers). */
    fun launchCropImageResult(uri: Uri) = lifecycleScope.launch { cropImageResult(uri) }

    /** Decodes the image at [uri] into the view model's picked image. */
    fun setPickedImage(uri: Uri) {
        // The fully qualified name calls the package-level function, which this member of the same
        // name would otherwise shadow.
        lifecycleScope.launch {
            com.base.app.ui.chat_ai.chat.setPickedImage(this@ChatAIActivity, uri)
        }
    }

    /**
     * Opens the camera with a file in the cache as its output; the photo comes back through
     * ChatAIResultHandler 0, which sends it to the 1:1 crop.
     */
    fun takePhoto() {
        // The timestamp gives each capture its own file in the cache directory, exposed to the
        // camera app through the package's FileProvider.
        val file = File(cacheDir, "chat_photo_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        // Kept in the view model so the output URI survives a configuration change while the
        // camera app is in front.
        viewModel.photoUri = uri
        MainApplication.instance.adShowing = true
        cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri))
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view the window token is null and no window is targeted.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    // Types the question into the suggestion view, keeps it shown, then erases it
    suspend fun suggestQuestion(
        question: String,
        typingDelay: Long,
        erasingDelay: Long,
        displayDuration: Long
    ) {
        // Setting this flag notifies the scroll observer registered in initViews.
        viewModel.mutableSuggestionShown.value = true
        typeWrite(binding.tvAiChatSuggestion, question, typingDelay)
        // currentPrompt is set only after typing ends, so a tap on the suggestion view while
        // it is typing sends the previous suggestion.
        viewModel.currentPrompt = question
        delay(displayDuration)
        deleteText(binding.tvAiChatSuggestion, erasingDelay)
    }

    private fun runScriptSuggestions(
        initialDelay: Long,
        displayDuration: Long,
        suggestions: List<String>,
        typingDelay: Long,
        erasingDelay: Long,
        pauseDuration: Long
    ) {
        lifecycleScope.launch {
            delay(initialDelay)
            // An empty list would make the modulo below divide by zero, so the loop never starts.
            if (suggestions.isEmpty()) return@launch
            var index = 0
            while (isActive) {
                // The index wraps round the list; with 5 suggestions, index 7 shows
                // suggestions[2].
                suggestQuestion(suggestions[index % suggestions.size], typingDelay, erasingDelay, displayDuration)
                index++
                delay(pauseDuration)
            }
        }
    }

    override fun onPause() {
        // Saving only when finishing and not on a configuration change keeps rotation from writing
        // the conversation; a restored conversation is updated, a new one is saved.
        if (isFinishing && !isChangingConfigurations) {
            val conversation = viewModel.conversation
            if (conversation != null) {
                viewModel.updateConversation(conversation)
            } else {
                viewModel.saveConversation()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The container becomes visible only when an ad has loaded and been bound.
        nativeAdHelper.loadAd(this) {
            binding.adViewContainer.isVisible = true
            binding.adViewContainer.bindNativeAd(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // The ad is released when the screen leaves view; onResume loads a new one if the user
        // returns.
        nativeAdHelper.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdHelper.destroy()
    }

}
