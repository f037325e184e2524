package com.base.app.ui.chat_ai

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import app.hilt.ChatUiSuccess
import app.ui.list.ChatMessageBaseViewHolder
import com.base.app.MainApplication
import com.base.app.idle
import com.base.app.ui.chat_ai.chat.ChatAIActivity
import com.base.app.ui.chat_ai.dashboard.DashboardActivity
import com.base.app.ui.chat_ai.intro.IntroAIActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.waitUntil
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.ChatParticipant
import com.base.data.domain.model.Conversation
import com.base.data.domain.model.DetectDetail
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The AI chat against the Gemini stand-in: intro, chat, saved conversations on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAITest {
    /**
     * Read from Robolectric on every access, so each test gets the application built for that
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @After
    fun tearDown() {
        // Premium and the stored request times are reset so the next test starts as a free user
        // with no requests counted.
        BillingPref.isPremium = false
        PrefManager.requestTimestamps = ""
    }

    /**
     * Anything other than ChatUiSuccess counts as no messages, so a check for 0 also passes while
     * loading or after an error.
     */
    private fun messages(activity: ChatAIActivity) =
        (activity.viewModel.uiState.value as? ChatUiSuccess)?.messages ?: emptyList()

    /** A chat reopened from a saved question and answer. */
    private fun resumed(): Intent {
        // A chat resumed from this starts with two messages, so one more send brings it to four.
        val saved = Conversation(0, listOf(ChatMessage(message = "Q", participant = ChatParticipant.USER),
            ChatMessage(message = "A", participant = ChatParticipant.AI)))
        // Passed as JSON under "EXTRA_CONVERSATION"; the chat reads it back into a Conversation.
        return Intent(app, ChatAIActivity::class.java).putExtra("EXTRA_CONVERSATION", Gson().toJson(saved))
    }

    /**
     * Goes through the same field and button a user would; nothing is idled, so callers wait for
     * the result themselves.
     */
    private fun send(activity: ChatAIActivity, text: String) {
        activity.binding.edtMessage.setText(text)
        activity.binding.btnSend.performClick()
    }

    @Test
    fun introEndsOnTheDashboardAndIsMarkedSeen() {
        val intro = Robolectric.buildActivity(IntroAIActivity::class.java, IntroAIActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(3) {
            intro.binding.tvNext.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(PrefManager.isHasShowedIntroChatAI)
        assertEquals(DashboardActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun aConversationIsAnsweredSavedListedAndReopened() {
        // Premium, so the hourly request limit cannot block these sends.
        BillingPref.isPremium = true
        val controller = Robolectric.buildActivity(ChatAIActivity::class.java).setup()
        val chat = controller.get()

        // Whitespace-only text is never sent: no question and no reply are added.
        send(chat, "   ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, messages(chat).size)

        send(chat, "How old is a 1909 penny?")
        // Each send adds the question and its reply, so the count goes 2, then 4.
        waitUntil { messages(chat).size == 2 }
        send(chat, "And its value?")
        waitUntil { messages(chat).size == 4 }
        val list = messages(chat)
        assertEquals(ChatParticipant.AI, list[3].participant)
        // The reply echoes the question and counts turns, so "turn 2" shows the first exchange
        // went with the request.
        assertEquals("Re: And its value? (turn 2)", list[3].message)

        // The chat is saved as it finishes; pause, the sleep and the idle let that write land
        // before destroy and before the dashboard reads.
        chat.finish()
        controller.pause()
        // the save runs on the database thread; give it the moment Android gives before onDestroy
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        controller.stop().destroy()

        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { (dashboard.binding.rvConversation.adapter?.itemCount ?: 0) == 1 }
        assertEquals(1, dashboard.binding.rvConversation.adapter!!.itemCount)

        val rv = dashboard.binding.rvConversation
        // Measuring and laying out the list creates its rows, so child 0 exists to be tapped.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        rv.getChildAt(0).performClick()
        val reopen: Intent = shadowOf(dashboard).nextStartedActivity
        val againController = Robolectric.buildActivity(ChatAIActivity::class.java, reopen).setup()
        val again = againController.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The reopened chat shows all four saved messages.
        assertEquals(4, messages(again).size)

        // the delete icon removes the stored conversation and closes the chat
        again.binding.ivChatDelete.performClick()
        assertTrue(again.isFinishing)
        // Same wait as above, so the delete is stored before the dashboard reads.
        againController.pause()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        againController.stop().destroy()
        val empty = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { empty.binding.tvEmpty.isShown }
        assertEquals(0, empty.binding.rvConversation.adapter!!.itemCount)
    }

    @Test
    fun aPickedImageIsSentWithTheQuestion() {
        BillingPref.isPremium = true
        val chat = Robolectric.buildActivity(ChatAIActivity::class.java).setup().get()
        // The regex below accepts any size, so the image may be scaled before it is described.
        val bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
        // Set directly on the view model instead of going through a picker.
        chat.viewModel.mutablePickedImage.value = bmp

        send(chat, "What coin is this?")
        waitUntil { messages(chat).size == 2 }
        val list = messages(chat)
        // The sent image is written to a .jpg file and the message keeps only its path.
        assertTrue(list[0].bitmapPath!!.endsWith(".jpg"))
        // the reply is built from the question and the image that went with it
        assertTrue(list[1].message, list[1].message.matches(Regex("Re: What coin is this\\? \\[image \\d+x\\d+] \\(turn 1\\)")))
        // the picked image is cleared once sent
        assertEquals(null, chat.viewModel.pickedImage.value)
    }

    @Test
    fun theFreeHourlyLimitOpensThePaywall() {
        // Three requests within the last few seconds, stored as "now-1000,now-2000,now-3000", are
        // enough to reach the free hourly limit.
        val now = System.currentTimeMillis()
        PrefManager.requestTimestamps = listOf(now - 1000, now - 2000, now - 3000).joinToString(",")
        val chat = Robolectric.buildActivity(ChatAIActivity::class.java).setup().get()

        send(chat, "One more question")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The refused question is not added to the chat.
        assertEquals(0, messages(chat).size)
        assertEquals(PurchaseActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
    }

    /** The intro title may lay out again after the first layout it waited for. */
    @Test
    fun theIntroTitleLaysOutAgainAfterThePagerIsSet() {
        val intro = Robolectric.buildActivity(IntroAIActivity::class.java, IntroAIActivity.createIntent(app)).setup().get()
        idle(1000)
        assertTrue(intro.binding.viewPager.adapter != null)
        // Forces another layout pass after the pager is set; Skip must still lead to the
        // dashboard.
        intro.binding.tvOnboardTitle.requestLayout()
        idle(1000)
        intro.binding.tvSkip.performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedRequestKeepsTheConversationForTheNextSend() {
        BillingPref.isPremium = true
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf<String, Any>("a1_model_gemini" to "", "a1_max_character_in_a_request" to 500))
        try {
            val chat = Robolectric.buildActivity(ChatAIActivity::class.java, resumed()).setup().get()
            // Two sends without waiting between them.
            send(chat, "First")
            send(chat, "Second")
            waitUntil { (chat.messageAdapter.currentList.last() as ChatMessage).message == "Second" }
            // No replies in the list, yet neither question is lost: the second is appended after
            // the first.
            assertEquals(listOf("Q", "A", "First", "Second"), chat.messageAdapter.currentList.map { (it as ChatMessage).message })
        } finally {
            // In finally, so the app's own defaults come back even if an assertion fails.
            config.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    @Test
    fun aRecreatedChatKeepsItsMessagesAndSendsTheCoinPromptOnce() {
        BillingPref.isPremium = true
        val resumed = Robolectric.buildActivity(ChatAIActivity::class.java, resumed()).setup()
        send(resumed.get(), "And now?")
        waitUntil { messages(resumed.get()).size == 4 }
        // Recreating must neither reload nor duplicate the four messages.
        resumed.recreate()
        idle(1000)
        assertEquals(4, messages(resumed.get()).size)

        // A coin passed as "COIN_EXTRA" makes the chat send a prompt about it by itself: question
        // and reply, with no send.
        val coin = Intent(app, ChatAIActivity::class.java).putExtra("COIN_EXTRA", DetectDetail(title = "Penny", features = emptyList()))
        val opened = Robolectric.buildActivity(ChatAIActivity::class.java, coin).setup()
        waitUntil { messages(opened.get()).size == 2 }
        // After recreation the prompt is not sent again, so the count stays at 2.
        opened.recreate()
        idle(1000)
        assertEquals(2, messages(opened.get()).size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCropThatCannotBeReadShowsTheFailureMessage() {
        val chat = Robolectric.buildActivity(ChatAIActivity::class.java).setup().get()
        // A .jpg name over plain text, which cannot be decoded.
        val file = File(app.cacheDir, "crop.jpg").apply { writeText("not an image") }
        chat.launchCropImageResult(Uri.fromFile(file))
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.general_failure_message) }
        // A failed crop leaves no picked image behind.
        assertEquals(null, chat.viewModel.pickedImage.value)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReusedRowHidesTheImageCardWhenItsImageCannotBeRead() {
        val chat = Robolectric.buildActivity(ChatAIActivity::class.java).setup().get()
        val png = File(app.cacheDir, "sent.png")
        // A real PNG, so the first bind decodes and shows the card.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Built straight from the adapter so one holder can be bound twice, as a recycled row is.
        val holder = chat.messageAdapter.createViewHolder(chat.binding.rvMessages, 2) as ChatMessageBaseViewHolder
        val card = holder.itemView.findViewById<View>(R.id.cardview_image)!!
        holder.bind(ChatMessage(message = "one", participant = ChatParticipant.USER, bitmapPath = png.path))
        assertTrue(card.isVisible)
        // The path points to a file never written; the card must hide rather than keep the first
        // image.
        holder.bind(ChatMessage(message = "two", participant = ChatParticipant.USER, bitmapPath = File(app.cacheDir, "gone.png").path))
        assertFalse(card.isVisible)
    }
}
