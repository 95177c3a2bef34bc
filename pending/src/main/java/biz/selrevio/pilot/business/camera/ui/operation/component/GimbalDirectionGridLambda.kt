/*
 * Lays out a list of ThermalColorData as a grid of ImageItem buttons inside a 320dp column,
 * filling each row left to right before moving down. Each click passes the item's color to the
 * optional callback and then closes the menu through the shared expand state. The caller chooses
 * rows and columns, and the list length is not checked against them.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GimbalDirectionGridLambda(
    private val rows: Int,
    private val columns: Int,
    private val gimbalDirections: List<ThermalColorData>,
    private val onThermalColor: ((Long) -> Unit)?,
    private val expand: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        dropdownLayout: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        Column(
            modifier = Modifier.width(320.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            for (rowIndex in 0 until rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (columnIndex in 0 until columns) {
                        // Row-major index: with columns = 3, row 1 column 2 maps to 1*3+2 = 5.
                        val currentIndex = rowIndex * columns + columnIndex
                        // Cells past the end of the list are skipped, so a short last row stays
                        // partly empty; items beyond rows*columns are never shown.
                        if (currentIndex < gimbalDirections.size) {
                            val item = gimbalDirections[currentIndex]
                            ImageItem(
                                painter = item.resId.loadResourcePainter(),
                                onClick = {
                                    onThermalColor?.invoke(item.color)
                                    expand.value = false
                                },
                                name = item.name
                            )
                        }
                    }
                }
            }
        }
    }
}
