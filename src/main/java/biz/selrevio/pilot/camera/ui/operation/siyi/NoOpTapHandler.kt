/*
 * Returns a remembered tap handler that ignores the offset and does nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset

@Composable
private fun NoOpTapHandler() = remember {
    fun(offset: Offset) = Unit
}
