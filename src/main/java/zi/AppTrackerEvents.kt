package zi

import hp.StorageProvider
import identification.IdentificationManager
import yd.ConsentEnvironment

/**
 * What the app block's analytics are built from.
 */
internal class AppTrackerEvents(
    val environment: ConsentEnvironment,
    val adIds: IdentificationManager,
    val storageProvider: StorageProvider,
)
