package biz.selrevio.pilot.app.viewmodels

import com.divpundir.mavlink.definitions.common.BatteryStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild: the coroutine body BatteryStatusListener launches under this name after
 * each reading of the first battery (its constructor passes a continuation that is not used): the
 * voltage and remaining-charge announcement, BatteryAnnouncementCoroutine.
 */
class TopBarBatteryJob(
    private val viewModel: TopBarViewModel,
    private val batteryStatus: BatteryStatus,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BatteryAnnouncementCoroutine(viewModel, batteryStatus)()
    }
}
