package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/** Bounded retries for the billing connection and for tasks that need a connected client. */
object RetryPolicies {
    private const val MAX_RETRIES = 5
    private const val BASE_DELAY_MILLIS = 500L

    /**
     * Blocks run on the main thread; SupervisorJob keeps one failing block from cancelling the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Attempt number of the next reconnection; reset to 1 once a connection succeeds. */
    val connectionRetryCount = AtomicInteger(1)

    /** Runs [block] after a delay that grows with each attempt; gives up after [MAX_RETRIES]. */
    fun connectionRetryPolicy(block: () -> Unit) {
        // getAndIncrement hands out each attempt number once, even to concurrent callers.
        val attempt = connectionRetryCount.getAndIncrement()
        // Past the limit every call does nothing until the count is reset.
        if (attempt > MAX_RETRIES) {
            Timber.d("Billing connection: giving up after %d retries", MAX_RETRIES)
            return
        }
        scope.launch {
            // Doubling delay: attempts 1 to 5 wait 500, 1000, 2000, 4000 and 8000 ms.
            delay(BASE_DELAY_MILLIS * (1L shl (attempt - 1)))
            block()
        }
    }

    /** Runs [block] at once when the client is ready, else starts the connection first. */
    fun taskExecutionRetryPolicy(
        billingClient: BillingClient,
        listener: BillingClientStateListener,
        block: () -> Unit,
    ) {
        if (billingClient.isReady) {
            block()
        } else {
            Timber.d("Billing client not ready: connecting before the task")
            billingClient.startConnection(listener)
            // The connection may still be pending when the delay ends; the block is then dropped.
            connectionRetryPolicy {
                if (billingClient.isReady) block()
            }
        }
    }
}
