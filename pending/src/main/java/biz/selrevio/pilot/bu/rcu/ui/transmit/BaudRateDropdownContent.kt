/*
 * Shows one menu entry per baud rate held in a state-backed list, each with the entry's name as
 * its label. Clicking an entry launches a TransferBaudRateSetter block in the view model's scope
 * with that entry's baudRate and the held transfer type. It then collapses the dropdown by
 * clearing the expanded flag it shares with its caller.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.u
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.BaudRateData
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransferBaudRateSetter
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.launch
import org.slf4j.helpers.g_2

/**
 * The expanded state belongs to the caller. This class only writes false to it, which is how a
 * selection closes the menu.
 */
class BaudRateDropdownContent(
    private val baudRateDataList: State<List<BaudRateData>>,
    private val viewModel: TransmitViewModel,
    private val transferType: DataTransferType,
    private val expanded: MutableState<Boolean>
) : (h0_2, Composer, Int) -> Unit {

    /**
     * Reads baudRateDataList.value on every call, so entries follow the current list. An empty
     * list shows no entries.
     */
    override fun invoke(
        it: h0_2,
        composer: Composer,
        changed: Int
    ) {
        baudRateDataList.value.forEach { baudRateData ->
            // The last two arguments are the changed flags and the default-argument mask
            g_2.v(
                Modifier.u(100.dp),
                null,
                baudRateData.name,
                0L,
                {
                    // Launching in viewModelScope lets the setter outlive this composition, but it
                    // is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(
                        block = TransferBaudRateSetter(
                            viewModel,
                            transferType,
                            baudRateData.baudRate,
                            null
                        )
                    )
                    // Runs right after launch, so the menu closes without waiting for the setter
                    // to finish.
                    expanded.value = false
                },
                composer,
                6,
                10
            )
        }
    }

}
