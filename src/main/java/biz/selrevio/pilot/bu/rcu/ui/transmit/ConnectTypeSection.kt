/*
 * Returns a composable lambda that calls o with the captured transfer type and connect type.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.Composable
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import org.slf4j.helpers.o

fun ConnectTypeSection(
    transferType: DataTransferType,
    connectType: ConnectType,
): @Composable () -> Unit = {
        o(transferType, connectType)
}
