/*
 * Stores the arguments of one ButtonComponents.WheelPicker call and replays them when invoked. The
 * nullable items, state, modifiers and style are passed as given, and the invoke argument i is
 * unused. changed goes through y_2.r with bit 1 set, while defaultFlags passes unchanged.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.s_2
import composables.ButtonComponents

class WheelPickerContent(
    private val items: List<String>?,
    private val state: TextFieldState?,
    private val modifier: s_2?,
    private val startIndex: Int,
    private val visibleItemsCount: Int,
    private val textModifier: s_2?,
    private val textStyle: androidx.compose.ui.text.y1_2?,
    private val dividerColor: Long,
    private val onItemChange: (Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(p: androidx.compose.runtime.p, i: Int) {
        ButtonComponents.WheelPicker(
            items,
            state,
            modifier,
            startIndex,
            visibleItemsCount,
            textModifier,
            textStyle,
            dividerColor,
            onItemChange,
            p,
            androidx.compose.runtime.y_2.r(changed or 1),
            defaultFlags
        )
    }
}
