/*
 * Passes each ESC fault to the top-bar view model while holding its notifier mutex, so concurrent
 * reports are handled one at a time.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.microservices.esc.EscFaultStatusData
import kotlinx.coroutines.sync.withLock

internal class EscUpdateHandler(
    private val viewModel: TopBarViewModel
) {
    suspend operator fun invoke(escFault: EscFaultStatusData) {
        viewModel.notifier.withLock {
            viewModel.handleEscFault(escFault)
        }
    }
}
