package mediator

import adslog.AdsLog
import com.lorrafen.ads.AdNetwork
import config.AdsConfig
import java.util.logging.Level
import tasks.ActivityStateSource

/** Tells which mediation the ads stack runs and the networks found for it. */
class MediatorInitializer(activityStateSource: ActivityStateSource, mediatorNetwork: AdsConfig.MediatorNetwork, adapters: List<AdNetwork>) {
    init {
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "mediator ${mediatorNetwork.network.networkName}, networks $adapters")
        }
    }
}
