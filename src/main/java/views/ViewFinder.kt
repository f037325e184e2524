package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a view up by id among a layout's children, as the hand-written bindings do.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
