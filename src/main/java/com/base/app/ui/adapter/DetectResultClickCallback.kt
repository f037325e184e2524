/*
 * Reports the detection result bound at construction to the adapter's onItemClick when a view is
 * tapped.
 */
package com.base.app.ui.adapter

import android.view.View
import com.base.data.domain.model.DetectResult

class DetectResultClickCallback(
    private val adapter: DetectResultAdapter,
    private val result: DetectResult,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(result)
    }
}
