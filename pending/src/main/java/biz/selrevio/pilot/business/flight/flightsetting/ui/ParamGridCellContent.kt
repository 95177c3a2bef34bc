/*
 * Draws one cell of a lazy grid of key/value options. The entry at index is read from items, and
 * its background colour depends on whether its key, parsed as a Float, is in selectedItems. A
 * button is then emitted whose content is GridCellDialogContent. selectedItems is shared by all
 * cells and passed into that content, so a change to it alters which cells get the selected
 * colour.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.lazy.grid.v_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.w_2
import androidx.compose.ui.p
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope

/**
 * 参数选项网格单元格内容。
 *
 * 渲染 LazyGrid 中的单个单元格，选中时使用高亮颜色。
 */
internal class ParamGridCellContent(
    private val items: List<Map.Entry<String, String>>,
    private val selectedItems: SnapshotStateList<Float>,
    private val isBitMask: Boolean,
    private val scope: CoroutineScope,
    private val onConfirm: (String) -> Unit,
) : (v_2, Int, Composer, Int) -> Unit {

    override fun invoke(lazyGridScope: v_2, index: Int, composer: Composer, changed: Int) {
        val rowScope = composer
        // When bits 0xE of changed are all zero, h(lazyGridScope) decides: 4 if it returns true,
        // else 2. For example, changed = 0 with h true gives flags = 4.
        val flags = when {
            (changed and 0xE) != 0 -> changed
            else -> changed or if ((rowScope as w_2).h(lazyGridScope)) 4 else 2
        }
        // The same rule applies to bits 0x70 and index: 32 if f(index) is true, else 16. For
        // example, flags = 4 with f false gives 20.
        val finalFlags = when {
            (flags and 0x70) != 0 -> flags
            else -> flags or if ((rowScope as w_2).f(index)) 32 else 16
        }
        // The skip needs (flags and 0x2DB) to equal 146, which is 2 + 16 + 128. With flags = 18,
        // the mask gives 18, so the cell is drawn.
        if ((finalFlags and 0x2DB) == 146 && (composer as w_2).H()) {
            composer.V()
        } else {
            // index is used directly on items, so it must lie within the list.
            val item = items[index]
            val key = item.key
            val value = item.value
            val container = q3_2.h(
                q3_2.f(
                    p.b,
                    1.0f,
                ),
                50f,
            )

            // For example, key "3" becomes 3.0f and is selected if 3.0f is in the list. A key that
            // does not parse gives null, and the list holds non-null Floats, so such a cell never
            // shows as selected.
            val isSelected = selectedItems.contains(key.toFloatOrNull())
            val cellBgColor = if (isSelected) {
                (composer as w_2).b0(-1517001995)
                val selectedColor = z_2.G(composer).c
                composer.u(false)
                selectedColor
            } else {
                (composer as w_2).b0(-1517001947)
                val defaultColors = z_2.w(composer)
                composer.u(false)
                defaultColors.a
            }
            val containerColor = cellBgColor
            val buttonColors = z_2.x(containerColor, composer, 0)
            val shape = z_2.J(composer).b
            // The button body is GridCellDialogContent, which gets this cell's key and value along
            // with the shared selectedItems, isBitMask, scope and onConfirm.
            val buttonContent = k_2.s(
                composer,
                -2141245942,
                GridCellDialogContent(isBitMask, selectedItems, key, scope, onConfirm, value),
            )
            z_2.c(
                container,
                shape,
                buttonColors,
                null,
                null,
                buttonContent,
                composer,
                196614,
                24,
            )
        }
    }
}
