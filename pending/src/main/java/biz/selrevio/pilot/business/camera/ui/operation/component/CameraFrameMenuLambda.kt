/*
 * Renders one PainterButton per frame entry as dropdown content; a click sends the entry's
 * frameType to the optional callback, then closes the menu by writing false to the shared expand
 * state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

class CameraFrameMenuLambda(
    private val frameList: List<CameraFrameData>,
    private val onCameraFrame: ((Int) -> Unit)?,
    private val expand: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        dropdownLayout: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        for (i in frameList) {
            val painter = i.resId.loadResourcePainter()
            val onClick = remember(onCameraFrame, i, expand) {
                {
                    onCameraFrame?.invoke(i.frameType)
                    expand.value = false
                }
            }
            // A nameRes of Int.MIN_VALUE marks an unlabeled entry, which gets an empty name rather
            // than a string lookup.
            val name = if (i.nameRes != Int.MIN_VALUE) stringResource(id = i.nameRes) else ""
            PainterButton(painter, onClick, name)
        }
    }
}
