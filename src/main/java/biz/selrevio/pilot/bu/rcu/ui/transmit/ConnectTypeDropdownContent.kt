/*
 * Builds the content of a connect-type dropdown: one 100dp-wide entry per DataTransfer in the
 * state's current value. Clicking an entry launches a coroutine in the view model's scope that
 * runs DataTransferAnalyticsCoroutine with the held transfer type and the item's type. The
 * dropdown then collapses right away.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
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
import org.slf4j.helpers.v

/**
 * Returns a lambda rather than composing directly, so the state is read when the caller runs it as
 * ColumnScope content, not when this function is called.
 */
fun ConnectTypeDropdownContent(
    dataTransTypes: State<Iterable<DataTransfer>>,
    viewModel: TransmitViewModel,
    transferType: DataTransferType,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
        dataTransTypes.value.forEach { item ->
            v(
                modifier = Modifier.width(100.dp),
                text = item.name,
                onClick = {
                    viewModel.viewModelScope.launch {
                        // Runs inside the launched coroutine, so the click handler goes on to
                        // collapse the menu without waiting for it.
                        DataTransferAnalyticsCoroutine(viewModel, transferType, item.type)
                    }
                    expanded.value = false
                },
            )
        }
}
