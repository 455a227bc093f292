/*
 * Routes IronSource demand-only interstitial and rewarded-video callbacks from one shared router
 * object per ad format to listeners held in process-wide sets. For each event, the router first
 * looks for a post-bid listener whose instanceId matches the event, and if one exists it alone
 * receives the event. Otherwise the event is either broadcast to every listener that is not a
 * post-bid listener, or dropped with a warning when its instance id is in that format's
 * instance-id set. Interstitial callbacks read only the interstitial sets and rewarded callbacks
 * read only the rewarded sets. Callers register and unregister by changing these public sets
 * directly.
 */
package app.ads.routing

import androidx.compose.foundation.layout.IdLogHelper
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import logging.LoggerRegistry
import java.util.concurrent.CopyOnWriteArraySet
import java.util.logging.Level

/**
 * A singleton, so every caller shares the same four sets and two router instances. The sets are
 * CopyOnWriteArraySet, so reads during dispatch see a consistent snapshot even if another thread
 * adds or removes entries at the same time.
 */
object IronSourceListenerRouter {

    /**
     * Instance ids that must never reach the non-post-bid interstitial listeners. When an
     * interstitial event carries one of these ids and no post-bid listener claims it, the event is
     * logged at WARNING and delivered to nobody. Ids not in this set fall through to the broadcast
     * path.
     */
    @JvmField
    val interstitialInstanceIds = CopyOnWriteArraySet<String>()
    /**
     * The rewarded counterpart of interstitialInstanceIds. It is consulted only by
     * RewardedVideoListenerRouter and has the same effect: a listed id with no matching post-bid
     * listener is dropped with a warning instead of being broadcast.
     */
    @JvmField
    val rewardedInstanceIds = CopyOnWriteArraySet<String>()

    // Interstitial

    @JvmField
    val interstitialListeners = CopyOnWriteArraySet<ISDemandOnlyInterstitialListener>()

    @JvmField
    val interstitialRouter = InterstitialListenerRouter()

    /**
     * Nested, not inner, class: it reaches the sets through the enclosing object rather than
     * through an outer instance. All six callbacks follow one three-way rule, with the same
     * precedence in each: a matching post-bid listener wins, then a listed id is dropped, and
     * otherwise the event is broadcast.
     */
    class InterstitialListenerRouter : ISDemandOnlyInterstitialListener {
        // Example with listeners [P(instanceId "x"), M1, M2] and interstitialInstanceIds {"x",
        // "y"}: clicked("x") goes only to P; clicked("y") finds no post-bid match, is listed, so
        // it logs a warning and reaches no one; clicked("z") goes to M1 and then M2, in set
        // iteration order.
        override fun onInterstitialAdClicked(instanceId: String) {
            // filterIsInstance builds a new list from the set's snapshot iterator, and find
            // returns the first match in insertion order. If two post-bid listeners share an
            // instanceId, only the earlier one ever receives events for it.
            interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    // The logger is read from LoggerRegistry on every dispatch instead of being
                    // cached, so a logger swapped in the registry takes effect on the next event.
                    // Checking enabled first skips the logWithId call entirely when logging is
                    // off.
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    // This call returns Unit, which is non-null, so the ?: run branch executes
                    // only when find returned null. If the let block were changed to end in a
                    // nullable expression, the fallback could also run after the post-bid
                    // delivery.
                    it.onInterstitialAdClicked(instanceId)
                } ?: run {
                    // A listed id is never broadcast, even when a post-bid listener for it has
                    // been removed. Such an event lands in the warning branch below.
                    if (!interstitialInstanceIds.contains(instanceId)) {
                        // Every listener in the set that is not a PostBidInterstitialListener
                        // receives the event, each in turn. An empty result means the event
                        // silently reaches nobody: no warning is written on this path, unlike the
                        // listed-id branch.
                        interstitialListeners.filter { it !is PostBidInterstitialListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClicked(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            // The calls are made synchronously on the thread that invoked the
                            // router. An exception thrown by one listener propagates out of
                            // forEach, so listeners later in the list do not receive this event.
                            it.onInterstitialAdClicked(instanceId)
                        }
                    } else {
                        // This WARNING path is the only place the router records an undelivered
                        // event. It is reached solely when the id is listed and no post-bid
                        // listener matched.
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClicked(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Same routing as onInterstitialAdClicked, applied to the close event; only the listener
        // method called and the log text differ.
        override fun onInterstitialAdClosed(instanceId: String) {
            interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onInterstitialAdClosed(instanceId)
                } ?: run {
                    if (!interstitialInstanceIds.contains(instanceId)) {
                        interstitialListeners.filter { it !is PostBidInterstitialListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdClosed(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onInterstitialAdClosed(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdClosed(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // The IronSourceError is passed unchanged to whichever listener or listeners are selected,
        // so all broadcast recipients receive the same error instance.
        override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {
            interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    // The error object is forwarded as received; no copy is made and no extra
                    // context is added before delivery to the post-bid listener.
                    it.onInterstitialAdLoadFailed(instanceId, error)
                } ?: run {
                    if (!interstitialInstanceIds.contains(instanceId)) {
                        interstitialListeners.filter { it !is PostBidInterstitialListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdLoadFailed(",
                                    instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onInterstitialAdLoadFailed(instanceId, error)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdLoadFailed(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Same three-way routing for the open event. The post-bid match is by exact string
        // equality of instanceId, so ids differing only in case or whitespace are treated as
        // different instances.
        override fun onInterstitialAdOpened(instanceId: String) {
            interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onInterstitialAdOpened(instanceId)
                } ?: run {
                    if (!interstitialInstanceIds.contains(instanceId)) {
                        interstitialListeners.filter { it !is PostBidInterstitialListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdOpened(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onInterstitialAdOpened(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdOpened(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Ready events follow the same rule. A post-bid listener added after this call started is
        // not seen, because the lookup works on a snapshot taken at the start of the call.
        override fun onInterstitialAdReady(instanceId: String) {
            interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onInterstitialAdReady(instanceId)
                } ?: run {
                    if (!interstitialInstanceIds.contains(instanceId)) {
                        interstitialListeners.filter { it !is PostBidInterstitialListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdReady(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onInterstitialAdReady(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdReady(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Show failures are routed like load failures, and the IronSourceError goes with them
        // unchanged. A listed id with no post-bid match gets only the warning log, so no listener
        // learns about the failure.
        override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {
            interstitialListeners.filterIsInstance<PostBidInterstitialListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onInterstitialAdShowFailed(instanceId, error)
                } ?: run {
                    if (!interstitialInstanceIds.contains(instanceId)) {
                        interstitialListeners.filter { it !is PostBidInterstitialListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: invoking onInterstitialAdShowFailed(",
                                    instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onInterstitialAdShowFailed(instanceId, error)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] interstitial: no listeners found to process onInterstitialAdShowFailed(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }
    }

    // Rewarded

    @JvmField
    val rewardedListeners = CopyOnWriteArraySet<ISDemandOnlyRewardedVideoListener>()

    /**
     * The single RewardedVideoListenerRouter, exposed to Java as a field. Its callbacks read
     * rewardedListeners and rewardedInstanceIds only, so interstitial registrations have no effect
     * on rewarded routing.
     */
    @JvmField
    val rewardedRouter = RewardedVideoListenerRouter()

    /**
     * Mirrors InterstitialListenerRouter for the rewarded-video listener interface, with the same
     * precedence in all seven callbacks: matching PostBidRewardedVideoListener, then a listed id
     * dropped with a warning, then a broadcast to the remaining listeners.
     */
    class RewardedVideoListenerRouter : ISDemandOnlyRewardedVideoListener {
        // Example with rewardedListeners [R(instanceId "a"), M] and rewardedInstanceIds {"b"}:
        // clicked("a") goes only to R, clicked("b") is logged as unhandled, and clicked("c") goes
        // to M.
        override fun onRewardedVideoAdClicked(instanceId: String) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClicked(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdClicked(instanceId)
                } ?: run {
                    // The rewarded gate reads rewardedInstanceIds, not the interstitial set. An id
                    // listed only for interstitials is still broadcast here.
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClicked(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdClicked(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdClicked(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Close events use the same routing; a single post-bid match takes precedence over the
        // broadcast whatever rewardedInstanceIds holds.
        override fun onRewardedVideoAdClosed(instanceId: String) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClosed(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdClosed(instanceId)
                } ?: run {
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdClosed(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdClosed(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdClosed(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Load failures pass the IronSourceError through unchanged to the selected listener or
        // listeners, exactly as the interstitial router does.
        override fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadFailed(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdLoadFailed(instanceId, error)
                } ?: run {
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadFailed(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdLoadFailed(instanceId, error)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdLoadFailed(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // Load success uses the same routing. When the id is listed and no post-bid listener
        // matches, no listener is told the ad loaded, and only the warning log shows it.
        override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadSuccess(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdLoadSuccess(instanceId)
                } ?: run {
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdLoadSuccess(",
                                    instanceId, ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdLoadSuccess(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdLoadSuccess(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // The open event is routed like the others. Broadcast recipients are picked by excluding
        // PostBidRewardedVideoListener, so any other implementation of the rewarded interface,
        // including another router, would receive the broadcast.
        override fun onRewardedVideoAdOpened(instanceId: String) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdOpened(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdOpened(instanceId)
                } ?: run {
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdOpened(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdOpened(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdOpened(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // The reward event follows the same routing. On the broadcast path, each non-post-bid
        // listener is called once per event, in set order.
        override fun onRewardedVideoAdRewarded(instanceId: String) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdRewarded(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdRewarded(instanceId)
                } ?: run {
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdRewarded(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdRewarded(instanceId)
                        }
                    } else {
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdRewarded(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }

        // The last rewarded callback. The error object is forwarded as received, and listener
        // lookup again works on a snapshot of rewardedListeners taken when the call starts.
        override fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError) {
            rewardedListeners.filterIsInstance<PostBidRewardedVideoListener>()
                .find { it.instanceId == instanceId }
                ?.let {
                    val logger = LoggerRegistry.logger
                    if (logger.enabled) {
                        IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdShowFailed(", instanceId,
                            ") on postBidListener", logger.delegate, Level.FINE)
                    }
                    it.onRewardedVideoAdShowFailed(instanceId, error)
                } ?: run {
                    // Same gate as in the other rewarded callbacks: membership in
                    // rewardedInstanceIds blocks the broadcast for this show failure.
                    if (!rewardedInstanceIds.contains(instanceId)) {
                        rewardedListeners.filter { it !is PostBidRewardedVideoListener }.forEach {
                            val logger = LoggerRegistry.logger
                            if (logger.enabled) {
                                IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: invoking onRewardedVideoAdShowFailed(", instanceId,
                                    ") mediatorListener", logger.delegate, Level.FINE)
                            }
                            it.onRewardedVideoAdShowFailed(instanceId, error)
                        }
                    } else {
                        // The warning is written only if the logger is enabled. With logging off,
                        // a dropped show failure leaves no trace at all.
                        val logger = LoggerRegistry.logger
                        if (logger.enabled) {
                            IdLogHelper.logWithId("[IronSourceListenerRouter] rewarded: no listeners found to process onRewardedVideoAdShowFailed(",
                                instanceId, ")", logger.delegate, Level.WARNING)
                        }
                    }
                }
        }
    }
}
