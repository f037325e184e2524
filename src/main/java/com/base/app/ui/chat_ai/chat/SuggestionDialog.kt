/*
 * Shows a bottom-sheet dialog listing thirty fixed suggestion strings from resources, and tapping
 * one appends it to the chat activity's message field. onCreateView inflates the layout, checks
 * each required child view, builds the binding and styles the window; onViewCreated then fills the
 * lazily built adapter. Closing is gated: dismiss only closes when the caller has set
 * shouldDismiss to true, and the flag is cleared after each real dismiss and when the view is
 * destroyed.
 */
package com.base.app.ui.chat_ai.chat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardContentBinding
import com.base.app.ui.adapter.SuggestionAdapter
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.hilt.SuggestionListener
import androidx.viewbinding.ViewBindings

class SuggestionDialog : BottomSheetDialogFragment() {
    lateinit var binding: CardContentBinding
    /**
     * Built lazily, on first use in onViewCreated. The tap callback does nothing while listener is
     * null.
     */
    private val suggestionAdapter by lazy {
        SuggestionAdapter { suggestion ->
            listener?.also {
                (it as ChatAIActivity).binding.edtMessage.also { edt ->
                    val text = edt.text.toString()
                    // Appends rather than replaces, with no separator: text "Hi " and suggestion
                    // "price?" give "Hi price?".
                    edt.setText("$text$suggestion")
                    // This only closes the dialog when shouldDismiss is true (see dismiss below).
                    it.suggestionDialog.dismiss()
                }
            }
        }
    }
    /**
     * The adapter callback casts this to ChatAIActivity and reads its binding and
     * suggestionDialog, so it must be that activity; any other SuggestionListener throws
     * ClassCastException on tap.
     */
    var listener: SuggestionListener? = null
    /**
     * Must be set to true before dismiss is called, or the call is ignored. That includes the call
     * made after a suggestion is tapped.
     */
    var shouldDismiss = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_suggestion, container, false)
        // Every child view of the layout is required; the id of a missing one is reported
        var missingId = R.id.cl_content
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_content)
        if (content != null) {
            missingId = R.id.rv_suggestion
            val suggestionList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_suggestion)
            if (suggestionList != null) {
                missingId = R.id.textView
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                if (title != null) {
                    binding = CardContentBinding(view as ConstraintLayout, content, suggestionList, title, 1)
                    // The dialog!! assertion throws if the fragment has no dialog when this runs.
                    dialog!!.window?.also {
                        it.setGravity(Gravity.CENTER)
                        it.setAttributes(it.attributes)
                        it.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                    }
                    return binding.root
                }
            }
        }
        // getResourceName gives the qualified "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                // This runs in onStart, after onCreateView, so this sizing applies last: full
                // width, with height following the content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back press and taps outside the sheet cancel it.
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }
    }

    /**
     * binding is set in onCreateView, so that must run before this; otherwise the lateinit access throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.middleView as RecyclerView).adapter = suggestionAdapter
        val suggestions = mutableListOf(
            getString(R.string.suggestion_1),
            getString(R.string.suggestion_2),
            getString(R.string.suggestion_3),
            getString(R.string.suggestion_4),
            getString(R.string.suggestion_5),
            getString(R.string.suggestion_6),
            getString(R.string.suggestion_7),
            getString(R.string.suggestion_8),
            getString(R.string.suggestion_9),
            getString(R.string.suggestion_10),
            getString(R.string.suggestion_11),
            getString(R.string.suggestion_12),
            getString(R.string.suggestion_13),
            getString(R.string.suggestion_14),
            getString(R.string.suggestion_15),
            getString(R.string.suggestion_16),
            getString(R.string.suggestion_17),
            getString(R.string.suggestion_18),
            getString(R.string.suggestion_19),
            getString(R.string.suggestion_20),
            getString(R.string.suggestion_21),
            getString(R.string.suggestion_22),
            getString(R.string.suggestion_23),
            getString(R.string.suggestion_24),
            getString(R.string.suggestion_25),
            getString(R.string.suggestion_26),
            getString(R.string.suggestion_27),
            getString(R.string.suggestion_28),
            getString(R.string.suggestion_29),
            getString(R.string.suggestion_30)
        )
        // Submits all thirty strings in resource order, which is the order they appear in the
        // list.
        suggestionAdapter.submitList(suggestions)
    }

    override fun dismiss() {
        // When the flag is false, the call returns without closing anything.
        if (shouldDismiss) {
            super.dismiss()
            // Reset after closing, so the next show needs the flag set again before dismiss works.
            shouldDismiss = false
        }
    }

    /**
     * Clears the flag, so a later dismiss call won't close the dialog unless the flag is set again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shouldDismiss = false
    }
}
