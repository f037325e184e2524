/*
 * Builds the model's system instruction as two text parts. The first is a fixed description of the
 * assistant's role and the screen's buttons. The second is a string resource. The BillingManager
 * is queried each time the builder runs, so the premium line matches the purchase state at that
 * moment.
 */
package com.base.app.ui.chat_ai.chat

import com.base.app.MainApplication
import com.base.app.utility.billing.manager.BillingManager
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.ai.client.generativeai.type.Content

internal class ChatSystemInstruction(private val billingManager: BillingManager) :
    (Content.Builder) -> Unit {
    override fun invoke(builder: Content.Builder) {
        // hasSavedPurchase() is written into the prompt as the literal true or false, which leaves
        // the model to decide whether to mention the premium upgrade.
        builder.text("You are a virtual assistant specializing in the topic of coins. You name is Coin Value Chat AI" +
            "Your role is to provide detailed and accurate information about coins, including historical significance, design elements, and collecting tips. You can tell user about functions:" +
            "Voice (Get command from user voice speech), Gallery (pick a coin image from device gallery) and Camera (take and crop a coin image) (3 buttons Voice, Gallery and Camera are in the bottom left), " +
            "Send (send message and image to ask you about the current value of coin), Delete (to delete the conversation. the button is on the top right)." +
            "But the Send and Delete buttons you don't need to say about it in the begin in order to make user curious about you." +
            "And then ask you about the current value of coin, like how much it is today." +
            "If ${billingManager.hasSavedPurchase()} == false user can update to premium in order to using image functions and chat unlimited" +
            "And remember to remind user that you can give user coin's value if they send you image of coin. "
        )
        builder.text(MainApplication.instance.getString(R.string.check_value_on_ebay))
    }
}
