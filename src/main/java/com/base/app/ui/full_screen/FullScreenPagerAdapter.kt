package com.base.app.ui.full_screen

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** One FullScreenFragment per image URL. */
class FullScreenPagerAdapter(
    activity: FragmentActivity,
    private val imageUrls: List<String>
) : FragmentStateAdapter(activity) {
    /**
     * The page count follows the list, so an empty list gives a pager with no pages.
     */
    override fun getItemCount(): Int = imageUrls.size

    override fun createFragment(position: Int): Fragment =
        FullScreenFragment().apply {
            // The URL goes in the fragment arguments, so it is restored with the fragment after
            // recreation.
            arguments = Bundle().apply { putString("ARG_IMAGE_URL", imageUrls[position]) }
        }
}
