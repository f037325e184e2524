// Stand-in for the peko permission library (com.markodevcic:peko, not served here), under the
// name the app's PermissionUtils.kt calls: `a` holds the request in flight, `b.a(context, ...)`
// asks for permissions and suspends until the user answers.
package com.markodevcic.peko

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import permission.CancelledResult
import permission.DeniedPermanentlyResult
import permission.DeniedResult
import permission.GrantedResult
import permission.PermissionResult

object a_2 {
    /** The answer being waited for; null when no request is in flight. */
    @JvmField
    val a = AtomicReference<CompletableDeferred<Map<String, Boolean>>?>(null)

    @JvmField
    val b = PermissionRequester()
}

class PermissionRequester {
    private val keys = AtomicInteger()

    /**
     * Answers at once when everything is already allowed; otherwise asks the system through the
     * activity's result registry and maps the answer: all allowed, refused (the system may ask
     * again), refused for good (no rationale is shown any more), or cancelled (no answer).
     */
    suspend fun a(context: Context, vararg permissions: String): PermissionResult {
        val asked = permissions.toList()
        if (asked.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return GrantedResult(asked)
        }
        val activity = findActivity(context) ?: return CancelledResult
        val answer = CompletableDeferred<Map<String, Boolean>>()
        if (!a_2.a.compareAndSet(null, answer)) {
            return CancelledResult
        }
        val launcher = activity.activityResultRegistry.register(
            "peko_request_" + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { answer.complete(it) }
        try {
            launcher.launch(asked.toTypedArray())
            val result = answer.await()
            if (result.isEmpty()) {
                return CancelledResult
            }
            val denied = asked.filter { result[it] != true }
            return when {
                denied.isEmpty() -> GrantedResult(asked)
                denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> DeniedResult(denied)
                else -> DeniedPermanentlyResult(denied)
            }
        } finally {
            launcher.unregister()
            a_2.a.set(null)
        }
    }

    private fun findActivity(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is ComponentActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
