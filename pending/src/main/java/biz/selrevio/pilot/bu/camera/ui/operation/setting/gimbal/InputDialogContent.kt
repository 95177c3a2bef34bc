package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class InputDialogContent(
    private val inputText: MutableState<String>,
    private val dismissCallback: () -> Unit,
    private val dirty: Int,
    private val onClick: (Float) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new InputDialogCardContent is built each time this recomposes. The card content is not
        // remembered.
        Card(
            shape = MaterialTheme.shapes.b,
            content = InputDialogCardContent(inputText, dismissCallback, dirty, onClick)
        )
    }
}
