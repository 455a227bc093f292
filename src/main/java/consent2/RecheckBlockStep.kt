/*
 * On invoke, sends a recheck action with false to the manager's agate controller.
 */
package consent2

import agate.AgateAction

internal class RecheckBlockStep(
    private val manager: ConsentManager,
) {

    suspend operator fun invoke() {
        manager.agateController.handle(AgateAction.Recheck(false))
    }
}
