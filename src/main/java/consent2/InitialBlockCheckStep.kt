/*
 * On invoke, sends the initial-check action to the manager's agate controller.
 */
package consent2

import agate.AgateAction

internal class InitialBlockCheckStep(
    private val manager: ConsentManager,
) {

    suspend operator fun invoke() {
        manager.agateController.handle(AgateAction.InitialCheck)
    }
}
