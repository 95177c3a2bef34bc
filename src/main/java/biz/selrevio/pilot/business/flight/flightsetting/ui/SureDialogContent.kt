/*
 * Wraps a warning card in a rounded Card sized to 90% of the available width and 70% of the
 * height. The confirm callback, check state and dirty value are passed straight through to
 * WarningCardContent.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SureDialogContent(
    private val sureCallback: (Boolean) -> Unit,
    private val checkState: MutableState<Boolean>,
    private val dirty: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Padding is applied after the fraction sizing, so the 16 dp inset is taken from inside
        // the 90% by 70% box rather than added to it.
        Card(
            modifier = Modifier.fillMaxWidth(0.9f).fillMaxHeight(0.7f).padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            content = WarningCardContent(sureCallback, checkState, dirty)
        )
    }
}
