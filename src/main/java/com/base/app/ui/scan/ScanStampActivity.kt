package com.base.app.ui.scan

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.base.app.ui.gemini_detect.stamp.detect.StampDetectResultActivity

/**
 * The coin scanner for a stamp: one picture is enough, so the first one goes straight to the
 * stamp recognition as "image_path" and this screen closes.
 */
class ScanStampActivity : ScanCoinActivity(22) {

    /**
     * The picture is never shown here: the uri goes straight to recognition, and finish takes this
     * screen off the back stack.
     */
    override fun showImageInView(activity: ScanCoinActivity, uri: Uri?, imageView: ImageView) {
        val intent = Intent(activity, StampDetectResultActivity::class.java)
        intent.putExtra("image_path", uri)
        activity.startActivity(intent)
        activity.finish()
    }
}
