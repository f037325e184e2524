/*
 * Shows or hides one loading dialog kept on the activity. Showing creates it lazily and adds it
 * through a fragment transaction; hiding dismisses it and later drops the reference. The isShowing
 * flag guards both paths, so a repeated show call never adds the fragment twice.
 */
package com.base.app.ui.base

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.delay
import loading.LoadingFragment

suspend fun BaseActivity<*>.showLoadingState(isLoading: Boolean) {
    if (isLoading) {
        if (loadingDialog == null) loadingDialog = LoadingFragment()

        loadingDialog?.let {
            val manager = supportFragmentManager
            if (!it.isShowing) {
                // mark the dialog as shown by us, the way DialogFragment.show() does
                val clazz = DialogFragment::class.java
                // getDeclaredField throws NoSuchFieldException if the fragment library renames
                // these private fields.
                val dismissedField = clazz.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                dismissedField.setBoolean(it, false)
                val shownByMeField = clazz.getDeclaredField("mShownByMe")
                shownByMeField.isAccessible = true
                shownByMeField.setBoolean(it, true)
                val transaction = manager.beginTransaction()
                transaction.add(it, "LoadingDialog")
                // This commit does not throw after onSaveInstanceState, where commit() would.
                transaction.commitAllowingStateLoss()
                it.isShowing = true
            }
        }
    } else {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                it.isShowing = false
            }
        }
        // The reference is kept for 300 ms after dismissing, then released unless shown again.
        delay(300)
        if (loadingDialog?.isShowing != true) loadingDialog = null
    }
}
