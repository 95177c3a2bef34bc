/*
 * Routes each batch of channel readings into the view model's numbered progress flows, picking a
 * channel-to-flow table by device type. Each reading's channel ordinal selects one flow, and some
 * flows receive the negated value. Ordinals with no entry are dropped.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.protocol.bu.rcu.ChannelValue
import kotlinx.coroutines.flow.FlowCollector

class ChannelValueCollector(private val viewModel: CalibrationViewModel) : FlowCollector<List<ChannelValue>> {
    override suspend fun emit(value: List<ChannelValue>) {
        for (it in value) {
            // The device type is read again for each reading, so a type change partway through a
            // list switches the table for the remaining readings.
            when (viewModel.deviceRepository.deviceTypeState.value) {
                // UNIRC10 maps ordinals 0 to 11; ordinals 0 to 3 go to the same flows as in the
                // other branch.
                DeviceType.UNIRC10 -> {
                    when (it.channel.ordinal) {
                        0 -> viewModel.progressFlow3.emit(it.value)
                        // Negated before emitting: a reading of 300 arrives as -300 on this flow.
                        1 -> viewModel.progressFlow4.emit(-it.value)
                        2 -> viewModel.progressFlow2.emit(-it.value)
                        3 -> viewModel.progressFlow1.emit(it.value)
                        4 -> viewModel.progressFlow12.emit(-it.value)
                        5 -> viewModel.progressFlow11.emit(it.value)
                        6 -> viewModel.progressFlow9.emit(it.value)
                        7 -> viewModel.progressFlow10.emit(-it.value)
                        8 -> viewModel.progressFlow6.emit(it.value)
                        9 -> viewModel.progressFlow8.emit(it.value)
                        10 -> viewModel.progressFlow5.emit(it.value)
                        11 -> viewModel.progressFlow7.emit(it.value)
                        else -> {}
                    }
                }

                else -> {
                    // Other device types map only ordinals 0 to 9, so readings for 10 and 11 are
                    // ignored.
                    when (it.channel.ordinal) {
                        0 -> viewModel.progressFlow3.emit(it.value)
                        1 -> viewModel.progressFlow4.emit(-it.value)
                        2 -> viewModel.progressFlow2.emit(-it.value)
                        3 -> viewModel.progressFlow1.emit(it.value)
                        4 -> viewModel.progressFlow5.emit(it.value)
                        5 -> viewModel.progressFlow7.emit(it.value)
                        6 -> viewModel.progressFlow6.emit(it.value)
                        7 -> viewModel.progressFlow8.emit(it.value)
                        8 -> viewModel.progressFlow10.emit(-it.value)
                        9 -> viewModel.progressFlow9.emit(it.value)
                        else -> {}
                    }
                }
            }
        }
    }
}
