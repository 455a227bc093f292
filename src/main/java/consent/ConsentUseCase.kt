package consent

import ji.AppStateStore

/**
 * The consent parts the "app blocked" screen reads: the app block's store, whose config is in force.
 */
internal class ConsentUseCase(val repository: AppStateStore)
