/*
 * Compose dropdown content that emits one menu item per entry of the lens-type map, in the map's
 * iteration order. Each item is sized to the captured width and gets a click handler that passes
 * the entry's key to onClick and then closes the menu through the shared expanded state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.camera.CameraLensType
import kotlin.jvm.internal.Lambda

class DropdownMenuContentLambda(
    private val dataMap: Map<CameraLensType, String>,
    private val width: Float,
    private val onClick: (CameraLensType) -> Unit,
    private val expandedState: MutableState<Boolean>,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.h0_2, Composer, Int, Unit> {
    override fun invoke(
        dropdownLayout: androidx.compose.foundation.layout.h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the changed bits masked by 81 equal 16 and the composer can skip;
        // changed 16 may skip, while changed 17 gives 17 and runs.
        if ((changed and 81) != 16 || !composer.skipping) {
            val iterator = dataMap.entries.iterator()
            val width = width
            val onClick = onClick
            val expandedState = expandedState
            // An empty map emits no items, which leaves the menu blank.
            for (element in iterator) {
                org.slf4j.helpers.g_2.v(
                    androidx.compose.foundation.layout.q3_2.u(Modifier, width),
                    null,
                    element.value,
                    0L,
                    DropdownItemClickLambda(
                        onClick,
                        element,
                        expandedState
                    ),
                    composer,
                    0,
                    10
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
