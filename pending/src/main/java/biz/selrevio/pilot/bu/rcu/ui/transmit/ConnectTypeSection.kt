package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.ConnectType
import biz.selrevio.protocol.bu.rcu.DataTransferType
import org.slf4j.helpers.g_2

class ConnectTypeSection(
    private val transferType: DataTransferType,
    private val connectType: ConnectType,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the captured flags is set so this content recomposes rather than skips.
        g_2.o(transferType, connectType, composer, updateChangedFlags(changedBits or 1))
    }

}
