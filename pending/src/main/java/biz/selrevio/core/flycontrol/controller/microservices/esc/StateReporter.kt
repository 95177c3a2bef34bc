package biz.selrevio.core.flycontrol.controller.microservices.esc

import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * A “microservice” that reports the upgrade status and progress to the state flow.
 * @property progress The progress to report.
 * */
class StateReporter(
    private val controller: BaseCameraController,
    private val status: UpgradeStatus,
    private val progress: Int,
) {
    suspend fun report() {
        // Nothing is emitted while stateFlow is null. The error is always null, so this never
        // reports a failure.
        controller.stateFlow?.emit(
            UpgradeState(
                status = status,
                progress = progress,
                error = null
            )
        )
    }

}
