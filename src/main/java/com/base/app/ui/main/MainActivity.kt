/*
 * Hosts the main screen. A bottom navigation bar switches a pager of catalogue and collection
 * pages, and the toolbar, chat and scan buttons open other screens, each after
 * showInterstitialAd(false). initViews builds the tab titles, the page list and the click
 * handlers. When ReducedMode.selected is true and ReducedMode.splashIconTapped is false, the note
 * and stamp tabs are hidden and the page list shrinks to two. initViews then registers the
 * back-press callback and may request the notification permission; back presses are debounced
 * through lastClickTime and open one ExitDialog at a time.
 */
package com.base.app.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import com.base.app.ui.base.BaseFragment
import com.base.app.ui.catalogue.coin.CoinFragment
import com.base.app.ui.catalogue.note.NoteFragment
import com.base.app.ui.catalogue.stamp.StampFragment
import com.base.app.ui.choose_type_detect.ChooseTypeDetectActivity
import com.base.app.ui.chat_ai.intro.IntroAIActivity
import com.base.app.ui.collection.CollectionFragment
import com.base.app.ui.search.SearchActivity
import com.base.app.ui.settings.SettingActivity
import app.hilt.PermissionCallback
import com.base.app.ui.chat_ai.dashboard.DashboardActivity
import com.base.app.utility.requestPermission
import com.base.app.utility.PrefManager
import com.base.app.widget.dialog.ExitDialog
import com.base.common.extension.allowAppOpenAd
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.setupEdgeToEdge
import com.coinidentifier.coinsnap.coinvalue.ai.R
import databinding.ActivityMainBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.base.app.ReducedMode
import settings.ChatAiDependency
import settings.SettingsManager

class MainActivity : HiltActivityBase<ActivityMainBinding>(14) {

    /**
     * Created on the first accepted back press; the isInitialized check in the callback guards
     * every later read.
     */
    private lateinit var exitDialog: ExitDialog
    /**
     * Time of the last accepted back press, from SystemClock.elapsedRealtime in milliseconds; it
     * starts at zero.
     */
    private var lastClickTime: Long = 0

    init {
        ChatAiDependency::class
    }

    /**
     * Built with this activity and handed to each ExitDialog the back callback creates.
     */
    private val settingsManager = SettingsManager(this)

    override fun initViews() {
        val titles = listOf(
            getString(R.string.coin),
            getString(R.string.banknote),
            getString(R.string.stamp),
            getString(R.string.collections)
        )
        // Indexes 0 to 3 of titles match the four menu items below and the pager positions they
        // select.
        binding.tvTitle.text = titles.first()

        binding.bottomNav.apply {
            background = null
            setOnItemSelectedListener { item ->
                (binding.viewPager.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
                when (item.itemId) {
                    R.id.tab_coin -> {
                        // Passing false to setCurrentItem jumps straight to the page with no slide
                        // animation.
                        binding.tvTitle.text = titles[0]; binding.viewPager.setCurrentItem(0, false)
                    }

                    R.id.tab_note -> {
                        binding.tvTitle.text = titles[1]; binding.viewPager.setCurrentItem(1, false)
                    }

                    R.id.tab_stamp -> {
                        binding.tvTitle.text = titles[2]; binding.viewPager.setCurrentItem(2, false)
                    }

                    R.id.tab_collection -> {
                        binding.tvTitle.text = titles[3]; binding.viewPager.setCurrentItem(3, false)
                    }
                }
                // Returning true lets the bar show the tapped item as selected.
                true
            }
        }

        val listFragment = arrayListOf<BaseFragment<*, *>>(
            CoinFragment(),
            NoteFragment(),
            StampFragment(),
            CollectionFragment()
        )
        // When ReducedMode.selected is set and ReducedMode.splashIconTapped is not, the pager holds only two pages, coin then
        // collection, while the collection menu item still calls setCurrentItem(3), an index past
        // the two pages.
        if (ReducedMode.selected && !ReducedMode.splashIconTapped) {
            // Only visibility changes here; the items stay in the menu.
            binding.bottomNav.menu.findItem(R.id.tab_note).isVisible = false
            binding.bottomNav.menu.findItem(R.id.tab_stamp).isVisible = false
            // The full list is dropped and rebuilt with fresh fragment instances rather than
            // filtered.
            listFragment.clear()
            listFragment.add(CoinFragment())
            listFragment.add(CollectionFragment())
        }
        binding.viewPager.apply {
            // Swipes are ignored, so pages change only through the bottom bar.
            isUserInputEnabled = false
            // With the limit equal to the page count, every page is kept once created: 4 pages in
            // the full set, 2 in the reduced one.
            offscreenPageLimit = listFragment.size
            // The adapter takes the list as it stands here, so any reduction of the list has to
            // happen before this line.
            adapter = MainPagerAdapter(supportFragmentManager, lifecycle, listFragment)
        }

        binding.fabScan.setSafeClickListener {
            startScan()
        }

        binding.ivSetting.setSafeClickListener {
            showInterstitialAd(false) {
                startActivity(SettingActivity.createIntent(this@MainActivity))
            }
        }

        binding.ivSearch.setSafeClickListener {
            showInterstitialAd(false) {
                startActivity(SearchActivity.newIntent(this@MainActivity))
            }
        }
        binding.llChatAi.setSafeClickListener {
            showInterstitialAd(false) {
                // The flag picks the chat dashboard for users who have seen the intro, and the
                // intro screen otherwise.
                if (PrefManager.isHasShowedIntroChatAI) {
                    startActivity(DashboardActivity.openChat(this@MainActivity))
                } else {
                    startActivity(IntroAIActivity.createIntent(this@MainActivity))
                }
            }
        }

        // The label is hidden once the intro has been shown.
        if (PrefManager.isHasShowedIntroChatAI){
            binding.tvChatAi.hide()
        }


        setupEdgeToEdge()


        // The callback is created enabled, so it takes every system back press on this screen.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request goes out only when the permission is not granted and no rationale should
            // be shown; when a rationale is due, nothing is requested.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
            ) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        // Inflated with no parent and not attached to one.
        return ActivityMainBinding.inflate(inflater, null, false)
    }

    /**
     * Whatever the answer, allowAppOpenAd runs 300 ms after the permission result.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            lifecycleScope.launch {
                delay(300L)
                allowAppOpenAd()
            }
        }

    fun startScan() {
        showInterstitialAd(false) {
            // Under the same ReducedMode flags as the reduced tab set, the camera permission is requested
            // before the detection screen opens; otherwise it opens directly.
            if (ReducedMode.selected && !ReducedMode.splashIconTapped) {
                launch {
                    requestPermission(Manifest.permission.CAMERA, callback = object : PermissionCallback() {
                        override fun onPermissionsGranted(permissions: Collection<String>) {
                            startActivity(ChooseTypeDetectActivity.createIntent(this@MainActivity))
                        }
                    })
                }
            } else {
                startActivity(ChooseTypeDetectActivity.createIntent(this@MainActivity))
            }
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Presses within 800 ms of the last accepted one are dropped; for example, after an
            // accepted press at 10000 ms, a press at 10500 ms returns here and one at 10900 ms
            // goes on.
            if (SystemClock.elapsedRealtime() - lastClickTime < 800) return
            lastClickTime = SystemClock.elapsedRealtime()
            // The timestamp is updated before this check, so a press that an open dialog blocks
            // still restarts the 800 ms window.
            if (::exitDialog.isInitialized && exitDialog.isAdded) return
            // Each new dialog gets the activity's settings, billing and ads managers before it is
            // shown.
            exitDialog = ExitDialog().also { it.settingsManager = settingsManager; it.billingManager = billingManager; it.adsManager = adsManager }
            exitDialog.show(supportFragmentManager, "ExitDialog")
        }
    }

    companion object {
        /**
         * Plain explicit intent with no extras or flags.
         */
        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
