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
import chatui.BuyNowListener
import chatui.ChatUiAwaitingResponse
import app.hilt.ChatUiSuccess
import app.hilt.SuggestionListener
import com.base.app.ui.base.BaseBindingActivity
import com.base.app.utility.ImageUtils
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.clickSafe
import com.base.common.extension.eraseText
import com.base.common.extension.gone
import com.base.common.extension.typeText
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.Conversation
import com.base.data.domain.model.DetectDetail
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import crop.ImageCropContract
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityChatAiBinding
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.StorageUtils
import timber.log.Timber

@AndroidEntryPoint
class ChatAIActivity : BaseBindingActivity<ActivityChatAiBinding>(), SuggestionListener,
    BuyNowListener {
    val viewModel: ChatAIViewModel by viewModels()

    private val nativeAdHelper by lazy {
        NativeAdHelper(getString(R.string.admob_native_id))
    }

    private var picturesDir: String = ""

    private val suggestionDialog by lazy {
        SuggestionDialog()
    }

    private val buyNowDialog by lazy {
        BuyNowDialog(this)
    }

    private val voiceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                    binding.edtMessage.setText(it)
                }
            }
        }

    private val cropLauncher =
        registerForActivityResult(ImageCropContract()) { uri: Uri? ->
            if (uri != null) {
                // Decoding and saving the cropped image run in a coroutine. setCroppedImage
                // suspends while the input stream is closed.
                lifecycleScope.launch { setCroppedImage(uri) }
            }
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Gallery and camera results both go through the crop step. Only the cropped image
                // becomes the picked image.
                result.data?.data?.let { cropLauncher.launch(it) }
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { cropLauncher.launch(it) }
            }
        }

    private val messageAdapter by lazy {
        ChatAdapter(
            this@ChatAIActivity,
            appViewModel.isPro,
            { buyNowDialog.show() },
            { text: String -> sendMessage(text, false) }
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChatAiBinding {
        return ActivityChatAiBinding.inflate(inflater)
    }

    override fun initViews() {
        viewModel.detectDetail = intent?.let {
            IntentCompat.getParcelableExtra(it, "COIN_EXTRA", DetectDetail::class.java)
        }

        binding.llSuggestion.isVisible = viewModel.detectDetail != null

        // A missing pictures directory makes the screen unusable: the dialog's only button closes
        // the activity.
        val picturesDir = StorageUtils.getPicturesDirectory(this)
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

        binding.rvMessage.adapter = messageAdapter
        suggestionDialog.listener = this
        buyNowDialog.listener = this

        // The input length cap comes from remote config. The Long is narrowed to Int for
        // LengthFilter.
        binding.edtMessage.filters = arrayOf(
            InputFilter.LengthFilter(remoteConfig.config.getLong("a1_max_character_in_a_request").toInt())
        )

        binding.ivBack.clickSafe { onBackPressedDispatcher.onBackPressed() }
        binding.ivVoice.clickSafe { voiceLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)) }
        binding.ivGallery.clickSafe { galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }
        binding.ivCamera.clickSafe { cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) }
        binding.ivClearPickedImage.clickSafe { clearPickedImage() }
        // Clearing the chat only empties the message list.
        binding.ivChatDelete.clickSafe { viewModel.setMessages(emptyList()) }
        binding.btnSend.clickSafe { sendMessage("", false) }
        binding.btnSuggestion.clickSafe { suggestionDialog.show(supportFragmentManager, null) }
        binding.tvAiChatSuggestion.clickSafe { sendMessage(viewModel.currentSuggestion, false) }

        viewModel.messages.asLiveData().observe(this) { state ->
            when (state) {
                is ChatUiSuccess -> displayMessages(state.messages)
                is ChatUiAwaitingResponse -> displayMessages(state.messages)
                else -> Unit
            }
        }
        viewModel.isResponding.asLiveData().observe(this) { responding ->
            binding.tvResponding.isVisible = responding
        }
        viewModel.isSuggesting.asLiveData().observe(this) { suggesting ->
            binding.btnSuggestion.isEnabled = !suggesting
        }
        viewModel.pickedImage.asLiveData().observe(this) { uri ->
            binding.cardviewPickedImage.isVisible = uri != null
            binding.ivClearPickedImage.isVisible = uri != null
            if (uri != null) {
                binding.ivPickedImage.setImageURI(uri)
            }
        }

        appViewModel.purchaseState.asLiveData().observe(this) {
            // Once the user is pro, the ad container is hidden on every purchase state change.
            if (appViewModel.isPro) {
                binding.adViewContainer.gone()
            }
        }

        // A conversation passed in as JSON is restored, and remembered in viewModel.conversation
        // so that onPause updates it instead of saving a duplicate.
        intent.getStringExtra("EXTRA_CONVERSATION")?.let {
            val savedConversation = Gson().fromJson(it, Conversation::class.java)!!
            val messages = savedConversation.messages
            viewModel.conversation = savedConversation
            viewModel.setMessages(messages)
        }

        val suggestions = resources.getStringArray(R.array.ai_chat_suggestions)
        val suggestionsList = suggestions.toMutableList()

        suggestionsList.shuffle()

        // Start the script with 500ms initial delay
        runScriptSuggestions(500L, 18000L, suggestionsList, 50L, 30L, 1000L)

        // When opened with coin details, an expert prompt built from those details is sent at
        // once, flagged as coin info.
        if (viewModel.detectDetail != null) {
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
    }

    // An empty text sends the content of the input field instead
    fun sendMessage(text: String, isCoinInfo: Boolean) {
        var message = text
        // An empty text means "send whatever is in the input field". Blank input trims to empty
        // and is ignored, so nothing is sent and the field is not cleared.
        if (text == "") {
            message = binding.edtMessage.text.toString().trim()
        }
        if (message.isNotEmpty()) {
            viewModel.sendMessage(message, getString(R.string.tell_me_more_about_this_coin), isCoinInfo)
            binding.edtMessage.setText("")
            binding.tvResponding.visibility = View.VISIBLE
        }
    }

    private fun clearPickedImage() {
        viewModel.pickedImageState.value = null
        binding.cardviewPickedImage.gone()
        binding.ivClearPickedImage.gone()
    }

    private fun displayMessages(messages: List<ChatMessage>) {
        Timber.d(messages.size.toString())
        // The scroll runs in the submitList commit callback, so it happens after the list diff is
        // applied and the last message is already laid out.
        messageAdapter.submitList(messages) {
            lifecycleScope.launch {
                if (messages.isNotEmpty()) {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    private suspend fun setCroppedImage(uri: Uri) {
        // ImageDecoder exists only from API 28. Older devices fall back to BitmapFactory on a
        // manually opened stream.
        val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= 28) {
            ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))!!
        } else {
            val stream = contentResolver.openInputStream(uri)
                ?: throw IOException("Unable to open input stream")
            try {
                BitmapFactory.decodeStream(stream)!!
            } finally {
                // Closing the stream is moved to the IO dispatcher. It runs in finally, so the
                // stream is closed even if decoding throws.
                withContext(Dispatchers.IO) { stream.close() }
            }
        }
        // picturesDir stays "" if the storage directory could not be resolved. In that case the
        // failure dialog finishes the activity.
        val file = StorageUtils.createFile(picturesDir, "COIN_PICTURES_CROP")
        val croppedUri = ImageUtils.saveBitmap(this, bitmap, file)
        // The bitmap has already been written to the file, so its memory can be released before
        // the picked image is updated.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        setPickedImage(croppedUri)
    }

    private fun setPickedImage(uri: Uri) {
        lifecycleScope.launch {
            viewModel.pickedImageState.value = uri
        }
    }

    // Types the question into the suggestion view, keeps it shown, then erases it
    private suspend fun suggestQuestion(
        question: String,
        typingDelay: Long,
        erasingDelay: Long,
        displayDuration: Long
    ) {
        viewModel.suggestingState.value = true
        binding.tvAiChatSuggestion.typeText(question, typingDelay)
        // currentSuggestion is set only after typing ends, so a tap on the suggestion view while
        // it is typing sends the previous suggestion.
        viewModel.currentSuggestion = question
        delay(displayDuration)
        binding.tvAiChatSuggestion.eraseText(erasingDelay)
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
            // Without this check, an empty array would make index % suggestions.size divide by
            // zero.
            if (suggestions.isEmpty()) return@launch
            var index = 0
            // The loop ends only when lifecycleScope is cancelled, which happens when the activity
            // is destroyed. index % size cycles through the list, so with 3 suggestions the order
            // is 0, 1, 2, 0, ...
            while (isActive) {
                // Each cycle is typing, then displayDuration, then erasing, then pauseDuration.
                // With the values above, one cycle is 18000 + 1000 ms plus the per-character
                // typing and erasing time.
                suggestQuestion(suggestions[index % suggestions.size], typingDelay, erasingDelay, displayDuration)
                index++
                delay(pauseDuration)
            }
        }
    }

    override fun onPause() {
        // The conversation is persisted only when the activity is really closing, not on a
        // rotation or when another activity covers it. A resumed conversation is updated in place;
        // otherwise a new one is saved.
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
        nativeAdHelper.loadAd(this) {
            binding.adViewContainer.isVisible = true
            binding.adViewContainer.setNativeAd(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // The ad is destroyed both on stop and on destroy. onResume loads a fresh one each time
        // the screen returns.
        nativeAdHelper.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdHelper.destroy()
    }

}
