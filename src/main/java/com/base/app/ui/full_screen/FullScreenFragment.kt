/*
 * Shows one image full screen by loading the URL from its arguments into the image view with
 * Glide. When the arguments are missing or hold no "ARG_IMAGE_URL" string, no load is started and
 * the view keeps its layout content.
 */
package com.base.app.ui.full_screen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import app.ui.binding.ImageRootBinding
import app.coin.ui.InjectableBaseFragment

class FullScreenFragment : InjectableBaseFragment<ImageRootBinding, FullScreenViewModel>() {
    companion object {
        const val ZERO_INDEX = 0
    }

    val viewModel by viewModels<FullScreenViewModel>()


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ImageRootBinding {
        return ImageRootBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        arguments?.getString("ARG_IMAGE_URL")?.let {
            Glide.with(this).load(it)
                .into(binding.imageView)
        }
    }


}
