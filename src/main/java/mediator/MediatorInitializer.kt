package mediator

import adslog.AdsLog
import com.lorrafen.ads.AdNetwork
import config.AdsConfig
import java.util.logging.Level
import tasks.TaskRunner

/** Tells which mediation the ads stack runs and the networks found for it. */
class MediatorInitializer(taskRunner: TaskRunner, mediatorNetwork: AdsConfig.MediatorNetwork, adapters: List<AdNetwork>) {
    init {
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "mediator ${mediatorNetwork.network.networkName}, networks $adapters")
        }
    }
}
