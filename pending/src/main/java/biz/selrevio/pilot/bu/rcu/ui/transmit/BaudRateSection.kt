/*
 * Wraps a BaudRateButton call for a fixed transfer type and baud rate as a composable lambda.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.BaudRate
import biz.selrevio.protocol.bu.rcu.DataTransferType
import components.BaudRateButton

class BaudRateSection(
    private val transferType: DataTransferType,
    private val baudRate: BaudRate,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the incoming changed argument. It passes the captured bits, with the lowest bit
        // set, through updateChangedFlags instead.
        BaudRateButton(transferType, baudRate, composer, updateChangedFlags(changedBits or 1))
    }

}
