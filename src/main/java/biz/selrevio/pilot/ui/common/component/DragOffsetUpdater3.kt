/*
 * Returns a handler that writes each value it receives into dragOffset's float value.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState

fun DragOffsetUpdater3(dragOffset: MutableFloatState): (Float) -> Unit = { y ->
    dragOffset.floatValue = y
}
