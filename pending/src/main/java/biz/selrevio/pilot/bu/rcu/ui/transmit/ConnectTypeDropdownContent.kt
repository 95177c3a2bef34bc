package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.u
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DataTransfer
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DataTransferAnalyticsCoroutine
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import biz.selrevio.protocol.bu.rcu.DataTransferType
import kotlinx.coroutines.launch
import org.slf4j.helpers.g_2

/**
 * Shows one menu entry per DataTransfer, in iteration order. The entries follow the current state
 * value on each recomposition.
 */
class ConnectTypeDropdownContent(
    private val dataTransTypes: State<Iterable<DataTransfer>>,
    private val viewModel: TransmitViewModel,
    private val transferType: DataTransferType,
    private val expanded: MutableState<Boolean>
) : (h0_2, Composer, Int) -> Unit {

    override fun invoke(
        it: h0_2,
        composer: Composer,
        changed: Int
    ) {
        dataTransTypes.value.forEach { item ->
            // The last two arguments are the changed flags and the default-argument mask
            g_2.v(
                Modifier.u(100.dp),
                null,
                item.name,
                0L,
                {
                    // Selecting an entry launches the change in the view model's scope, so the
                    // change outlives this menu.
                    viewModel.viewModelScope.launch(
                        block = DataTransferAnalyticsCoroutine(viewModel, transferType, item.type, null)
                    )
                    // The menu closes immediately, while the launched change may still be running.
                    expanded.value = false
                },
                composer,
                6,
                10
            )
        }
    }

}
