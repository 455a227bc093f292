/*
 * Exercises the billing layer GameApplication builds: client connection, product details, purchase
 * restore, and error handling. BillingClient's shared purchases and setupResponseCode fields
 * script what the store answers. Each test that changes them resets them (clear, back to OK),
 * because they outlive a single refresh. refreshPurchases returns a job that is joined before
 * asserting. The main looper is then idled because results reach purchaseListener through posted
 * main-thread work.
 */
package billing

import android.os.Looper
import billing.error.BillingException
import billinglog.BillingLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.lorrafen.backgammon.board.games.GameApplication
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val billing = (RuntimeEnvironment.getApplication() as GameApplication).billing

    @Test
    fun givesOutAConnectedClientAndReconnectsAfterADisconnect() = runBlocking {
        val client = billing.clientProvider.getClient()
        assertTrue(client.isReady)
        // While connected, the provider hands out the same client each time.
        assertSame(client, billing.clientProvider.getClient())
        client.dropConnection()
        val next = billing.clientProvider.getClient()
        // After a dropped connection the provider builds a new client rather than reusing the old
        // one.
        assertNotSame(client, next)
        assertTrue(next.isReady)
    }

    @Test
    fun queriesProductDetailsForTheIdsAskedByType() = runBlocking {
        val details = billing.productDetails
        assertEquals(listOf("no_ads" to SkuType.INAPP, "coins" to SkuType.INAPP),
            details.getProductDetails(arrayListOf("no_ads", "coins")).map { it.productId to it.productType })
        assertEquals(listOf("vip" to SkuType.SUBS),
            details.queryProductDetailsOfType(listOf("vip"), SkuType.SUBS).map { it.productId to it.productType })
        // An empty id list gives an empty result.
        assertEquals(emptyList<Any>(), details.getProductDetails(arrayListOf()))
    }

    @Test
    fun refreshRestoresWhatTheStoreReportsAndHandsItToThePurchaseListener() = runBlocking {
        billing.refreshPurchases().join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Purchase>(), billing.purchases)
        // The listener's flow replays exactly one value, the latest restored list.
        assertEquals(emptyList<Purchase>(), billing.purchaseListener.purchases.replayCache.single())

        // The store reports a paid purchase and a pending one: only the paid one is restored.
        val paid = Purchase("no_ads", PurchaseState.PURCHASED)
        BillingClient.purchases[SkuType.INAPP] = listOf(paid, Purchase("coins", PurchaseState.PENDING))
        billing.refreshPurchases().join()
        // Cleared right after the join so later refreshes and tests see an empty store.
        BillingClient.purchases.clear()
        shadowOf(Looper.getMainLooper()).idle()
        // The pending purchase is filtered out; only the PURCHASED one remains.
        assertEquals(listOf(paid), billing.purchases)
        assertEquals(listOf(paid), billing.purchaseListener.purchases.replayCache.single())
    }

    @Test
    fun aBillingErrorIsLoggedAndDoesNotCrash() = runBlocking {
        val records = mutableListOf<LogRecord>()
        BillingLog.log.isEnabled = true
        BillingLog.log.logger.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { records += record }
            override fun flush() {}
            override fun close() {}
        })
        // Setup fails with this code; the refresh logs the failure and its job still completes, so
        // join returns.
        BillingClient.setupResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        billing.refreshPurchases().join()
        // Restored before the second refresh so that one connects normally.
        BillingClient.setupResponseCode = BillingClient.BillingResponseCode.OK
        // single fails if the error was logged zero times or more than once.
        val error = records.single { it.message == "BillingManager error" }
        assertTrue(error.thrown is BillingException)
        billing.refreshPurchases().join()
        // The later refresh succeeds and finds nothing, since the store lists no purchases.
        assertEquals(emptyList<Purchase>(), billing.purchases)
    }
}
