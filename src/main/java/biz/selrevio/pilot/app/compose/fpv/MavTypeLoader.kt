/*
 * Suspending block that, only while flyControlConnectionState is true, copies the vehicle type
 * from the view model's flyControlState into mavType. If flyControlState, its vehicle or the type
 * is null, MAV_TYPE.QUADROTOR is stored instead. When disconnected, mavType keeps its previous
 * value.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope
import com.divpundir.mavlink.definitions.minimal.MavType as MAV_TYPE

/**
 * 飞控已连接时把机型写入 [mavType]；取不到时用四旋翼。
 */
class MavTypeLoader(
    private val flyControlConnectionState: State<Boolean>,
    private val viewModel: FpvViewModel,
    private val mavType: MutableState<MAV_TYPE>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (flyControlConnectionState.value) {
            val mavTypeState = mavType
            val flyControlState = viewModel.flyControlState
            val vehicle = flyControlState?.vehicle
            val type = vehicle?.type
            val resolvedType = type ?: MAV_TYPE.QUADROTOR
            mavTypeState.value = resolvedType
        }
    }
}
