package com.lorrafen.billing.unity

import app.scope.AppScopes
import billing.BillingManager
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The billing plug-in of the game: the game asks it for the details of product ids it names and
 * for its purchases to be restored, and it tells the game the details (OnProductDetails), the
 * products of the purchases restored (OnPurchasesRestored) or the failure (OnBillingFailed) as
 * methods of the game object BillingPlugin.
 */
object BillingPlugin {
    private lateinit var billing: BillingManager

    /** Follows the billing part the app built: each refresh's valid purchases reach the game. */
    internal fun attach(manager: BillingManager) {
        billing = manager
        manager.purchaseListener.purchases.onEach { purchases ->
            tell("OnPurchasesRestored", JSONArray(purchases.flatMap { it.products }))
        }.launchIn(AppScopes.mainScope)
    }

    @JvmStatic
    fun queryProductDetails(vararg productIds: String) {
        AppScopes.ioScope.launch {
            runCatching { billing.productDetails.getProductDetails(arrayListOf(*productIds)) }.onSuccess { details ->
                tell("OnProductDetails", JSONArray(details.map {
                    JSONObject().put("id", it.productId).put("type", it.productType)
                        .put("price", it.oneTimePurchaseOfferDetails?.formattedPrice)
                }))
            }.onFailure { failed("details", it) }
        }
    }

    @JvmStatic
    fun restorePurchases() {
        billing.refreshPurchases().invokeOnCompletion { if (it != null) failed("restore", it) }
    }

    private fun failed(request: String, error: Throwable) =
        tell("OnBillingFailed", JSONObject().put("request", request).put("error", error.message))

    private fun tell(method: String, message: Any) =
        UnityPlayer.UnitySendMessage("BillingPlugin", method, message.toString())
}
