package consent2

import agate.AgateAction

class InitialBlockCheckStep(
    private val manager: ConsentManagerImpl,
) {

    /**
     * Suspends until agateController has handled the InitialCheck action.
     */
    suspend operator fun invoke() {
        manager.agateController.handle(AgateAction.InitialCheck)
    }
}
