/*
 * Shows one of three intro images, chosen by the integer stored under "KEY_POSITION" in the
 * fragment's arguments; initViews reads that number and sets the matching drawable on the
 * binding's imageView.
 */
package com.base.app.ui.chat_ai.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.intro.IntroViewModel
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.ui.binding.ConstraintImageBinding
import app.intro.HiltFragment

class IntroAIFragment : HiltFragment<ConstraintImageBinding, IntroViewModel>() {
    private val viewModel: IntroViewModel by viewModels()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintImageBinding {
        return ConstraintImageBinding.inflate(layoutInflater)
    }
    override fun initViews() {
        // With no arguments bundle, nothing is set and the image view keeps whatever the layout
        // gives it.
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so an absent position shows the first
            // image; any value other than 0, 1 or 2 leaves the image unchanged.
            when (it.getInt("KEY_POSITION")) {
                0 -> {
                    binding.imageView.setImageResource(R.drawable.intro_ai_1)
                }

                1 -> {
                    binding.imageView.setImageResource(R.drawable.intro_ai_2)
                }

                2 -> {
                    binding.imageView.setImageResource(R.drawable.intro_ai_3)
                }
            }
        }
    }

}
