/*
 * Shows a feedback form that becomes a refund request sent by email when billingManager reports a
 * saved purchase, and otherwise answers with a dialog picked by the star rating. initViews routes
 * the toolbar menu item and the send button to submitFeedback and swaps labels and hides the
 * rating views for purchasers. A purchase flow observer shows either the native ad or the send
 * button. The ad is requested on each resume and released in onDestroy.
 */
package com.base.app.ui.feedback

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import com.base.app.utility.ads.native_ad.NativeAdHelper
import com.base.common.extension.hide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityFeedbackBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeedbackActivity : HiltActivityBase<ActivityFeedbackBinding>(7) {
  private val singleAdHelper by lazy { NativeAdHelper(getString(R.string.admob_native_feedback_id)) }

  public override fun initViews() {
    // The toolbar's navigation click calls onBackPressed, which goes through this dispatcher, so
    // both paths end in handleBackPressed.
    onBackPressedDispatcher.addCallback(this) { handleBackPressed() }
    setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    if (billingManager.hasSavedPurchase()) {
      binding.toolbar.title = getString(R.string.request_refund)
    }
    binding.toolbar.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        R.id.m_send -> submitFeedback()
      }
      // Returning true marks every menu click as handled, whatever its id.
      true
    }
    if (billingManager.hasSavedPurchase()) {
      binding.tvMessage.text = getString(R.string.message)
      binding.btnSend.text = getString(R.string.send_request)
      binding.tvRate.hide()
      binding.rbStar.hide()
      binding.tvRequestRefundMessage.isVisible = true
    }
    // Purchased users get the send button instead of the native ad.
    billingManager.purchasedFlow.asLiveData().observe(this) { isPurchased ->
      binding.viewNativeAd.isGone = isPurchased
      // Both properties take the same flag, so exactly one of the ad and the send button shows
      // after each emission.
      binding.btnSend.isVisible = isPurchased
    }
    binding.btnSend.setOnClickListener {
      submitFeedback()
    }
  }

  private fun submitFeedback() {
    val name = binding.edtName.text.toString().trim()
    val email = binding.edtEmail.text.toString().trim()
    val message = binding.edtMessage.text.toString().trim()

    // Name is checked before message, so only the first missing field gets a toast.
    if (name.isEmpty()) {
      Toast.makeText(this, getString(R.string.feedback_name_empty_warning_message), Toast.LENGTH_SHORT).show()
    } else if (message.isEmpty()) {
      Toast.makeText(this, getString(R.string.feedback_message_empty_warning_message), Toast.LENGTH_SHORT).show()
    } else if (billingManager.hasSavedPurchase()) {
      val recipient = getString(R.string.support_email)
      val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, "Request refund on " + getString(R.string.app_name))
        putExtra(Intent.EXTRA_TEXT, "Name: $name \n\nTitle: Request refund \n\n Message: \n\n$message")
        // The selector limits the choice to apps that handle mailto, while the ACTION_SEND intent
        // still carries the recipient, subject and body extras.
        selector = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:$recipient"))
      }
      val chooserIntent = Intent.createChooser(intent, getString(R.string.choose_one))
      // When nothing resolves, a toast is shown instead of calling startActivity.
      if (chooserIntent.resolveActivity(packageManager) != null) {
        startActivity(chooserIntent)
      } else {
        Toast.makeText(this, getString(R.string.error_no_activity_to_view), Toast.LENGTH_SHORT).show()
      }
    } else if (binding.rbStar.rating >= 4) {
      showAlertDialog(
        title = getString(R.string.feedback),
        message = getString(R.string.feedback_message_1)
      )
    } else {
      showAlertDialog(
        title = getString(R.string.feedback),
        message = getString(R.string.feedback_message_2),
        onOkClick = {
          finish()
        }
      )
    }
  }

  public override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_send, menu)
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    singleAdHelper.destroy()
  }

  override fun onResume() {
    super.onResume()
    // The ad is requested again on every resume; the callback binds it inside lifecycleScope,
    // which runs on the main thread and is cancelled once the activity is destroyed.
    singleAdHelper.loadAd(this) { ad ->
      lifecycleScope.launch {
        binding.viewNativeAd.bindNativeAd(ad)
      }
    }
  }

  override fun inflateBinding(inflater: LayoutInflater): ActivityFeedbackBinding {
    return ActivityFeedbackBinding.inflate(inflater)
  }

  companion object
}
