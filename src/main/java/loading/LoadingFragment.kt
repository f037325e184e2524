package loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.coinidentifier.coinsnap.coinvalue.ai.R

/**
 * The loading dialog the base activity shows while a screen waits (showLoadingState).
 */
class LoadingFragment : DialogFragment() {
    /** Whether the base activity has added this dialog and not yet dismissed it. */
    var isShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps cannot close the dialog, so it stays until the code itself
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_prepair_loading_ads, container, false)
}
