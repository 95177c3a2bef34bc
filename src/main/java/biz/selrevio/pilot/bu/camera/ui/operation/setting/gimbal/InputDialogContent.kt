/*
 * Wraps InputDialogCardContent in a Card with the theme's small shape and returns it as a
 * composable lambda. All four arguments pass through unchanged.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal fun InputDialogContent(
    inputText: MutableState<String>,
    dismissCallback: () -> Unit,
    dirty: Int,
    onClick: (Float) -> Unit
): @Composable () -> Unit = {
        Card(
            shape = MaterialTheme.shapes.small,
            content = InputDialogCardContent(inputText, dismissCallback, dirty, onClick)
        )
    }
