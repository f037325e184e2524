package com.base.app.ui.scan

import com.base.app.ui.gemini_detect.banknote.detect.BankNoteDetectResultActivity

/**
 * The coin scanner for a banknote: the first picture is the front, the second the back, and both
 * go to the banknote recognition under the same two extras the coin screen sends.
 */
class ScanBanknoteActivity : ScanCoinActivity(20) {
    /**
     * Only the result screen differs; capture and extras come from ScanCoinActivity.
     */
    override val resultScreen: Class<*> = BankNoteDetectResultActivity::class.java
}
