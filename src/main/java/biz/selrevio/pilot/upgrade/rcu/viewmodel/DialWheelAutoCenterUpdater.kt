/*
 * A callable that applies one dial wheel's auto-center setting: it sends the type, center flag and
 * speed to the RCU service, then rewrites the view model's dial state so the entry with that wheel
 * type carries the new values.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import biz.selrevio.protocol.bu.rcu.RCDialWheelType

class DialWheelAutoCenterUpdater(
    private val type: RCDialWheelType,
    private val center: Boolean,
    private val speed: Int,
    private val viewModel: KeySettingViewModel
) : () -> Unit {
    override operator fun invoke() {
        update()
    }

    private fun update() {
        viewModel.rcuServiceController?.service?.setDialWheelCenter(
            RCDialWheelAutoCenterInfo(
                type,
                center,
                speed
            )
        )
        // Entries for other wheel types are kept unchanged.
        viewModel.dialState.value = viewModel.dialState.value.map {
            when {
                it.dialWheelType == type -> RCDialWheelAutoCenterInfo(
                    it.dialWheelType,
                    center,
                    speed
                )
                else -> it
            }
        }
    }
}
