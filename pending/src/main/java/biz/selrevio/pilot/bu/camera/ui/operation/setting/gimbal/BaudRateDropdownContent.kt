/*
 * Renders the dropdown body that lists the selectable gimbal serial baud rates as one clickable,
 * centered text row per list entry inside a 72 dp column. Each row gets its own
 * BaudRateSelectAction, which shares the same list, view model and expand state, so a tap sends
 * the chosen rate and closes the dropdown.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

/**
 * This is a (ColumnScope, Composer, Int) function object, so it can be passed wherever
 * column-scoped composable content is expected.
 */
class BaudRateDropdownContent(
    private val gimbalSerialBaudRateSelectList: List<Int>,
    private val controlViewModel: CameraControlViewModel,
    val expand: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changedInt: Int
    ) {
        var changed = changedInt
        // When the changed flags match this pattern and the composer reports that it may skip, the
        // body is not re-run, and skipToGroupEnd keeps the composer's group structure consistent
        // before the early return.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Column(
            modifier = Modifier
                .width(72.dp)
        ) {
            // Rows follow the list order, and BaudRateSelectAction relies on that position to pick
            // the mode.
            gimbalSerialBaudRateSelectList.forEach { baudRate ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .clickable(
                            onClick = BaudRateSelectAction(
                                controlViewModel,
                                gimbalSerialBaudRateSelectList,
                                baudRate,
                                expand
                            )
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = baudRate.toString(),
                        modifier = Modifier.padding(vertical = 4.dp),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
