package consent2

import agate.AgateAction

class RecheckBlockStep(
    private val manager: ConsentManagerImpl,
) {

    /**
     * Suspends until agateController has handled the Recheck action.
     */
    suspend operator fun invoke() {
        manager.agateController.handle(AgateAction.Recheck(false))
    }
}
