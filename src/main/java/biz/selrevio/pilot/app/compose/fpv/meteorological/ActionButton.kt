package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit; its restart lambda is
 * MeteorologicalPanelContent2): the meteorological panel's button, the meteorological icon. A tap
 * switches [panelState] through PanelStateToggleHandler (Icon and Preview swap, Detail goes back
 * to Preview); a horizontal drag passes each step (px) to the latest [onDragDelta].
 */
@Composable
fun ActionButton(
    panelState: ExportViewMode,
    onPanelStateChange: (ExportViewMode) -> Unit,
    onDragDelta: (Float) -> Unit,
) {
    val currentOnDragDelta = rememberUpdatedState(onDragDelta)
    Box(
        modifier = Modifier
            .pointerInput(panelState, onPanelStateChange) {
                detectTapGestures(onTap = PanelStateToggleHandler(onPanelStateChange, panelState))
            }
            .pointerInput(Unit) {
                detectHorizontalDragGestures { change, dragAmount ->
                    change.consume()
                    currentOnDragDelta.value(dragAmount)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_meteorological),
            contentDescription = null,
            tint = LocalContentColor.current,
        )
    }
}
