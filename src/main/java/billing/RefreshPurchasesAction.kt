/*
 * Restores purchases. Each purchase in the given list goes through the manager's validator, only
 * the valid ones are passed to updatePurchases, and the purchase actions then process that same
 * filtered list. A null list behaves like an empty one, so the manager still receives an empty
 * update.
 */
package billing

import com.android.billingclient.api.Purchase
import java.util.logging.Level
import kotlinx.coroutines.launch
import app.scope.AppScopes
import billinglog.BillingLog

internal class RefreshPurchasesAction(
    private val manager: BillingManager,
    private val purchases: List<Purchase>?
) {
    suspend operator fun invoke() {
        val purchaseHelper = manager.purchaseHelper
        val log = BillingLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "Purchases Restored: purchases[$purchases]")
        }
        val validatedPurchases = mutableListOf<Purchase>()

        // Validate purchases
        purchases?.forEach { purchase ->
            if (purchaseHelper.validator.isValid(purchase)) {
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "Got a verified purchase: $purchase")
                }
                validatedPurchases.add(purchase)
            } else {
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "Got an invalid purchase: $purchase")
                }
            }
        }

        manager.updatePurchases(validatedPurchases)

        // Process purchases
        val actions = purchaseHelper.actions
        with(AppScopes.mainScope) {
            // Launched on the main scope, so invoke returns before processing finishes, and
            // failures in processing don't propagate to invoke's caller.
            launch { actions.process(validatedPurchases) }
        }
    }
}
