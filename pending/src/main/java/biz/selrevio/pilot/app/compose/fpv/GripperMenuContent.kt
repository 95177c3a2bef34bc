/*
 * Composable for the gripper button. Its click runs a GripperToggleAction over the two shared
 * visibility states, and its content comes from FpvComposableSingletons.gripperButtonContent.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Renders the gripper button. */
@Composable
private fun GripperMenuContent(
    showGripper: androidx.compose.runtime.MutableState<Boolean>,
    showGripperHook: androidx.compose.runtime.MutableState<Boolean>,
) {
    // The button is a fixed 32 by 32 dp with 8 dp of padding and corners rounded at 4 percent.
    androidx.compose.material3.z_2.g(
        onClick = remember(showGripper, showGripperHook) {
            // remember is keyed on both state objects, so the same action is reused across
            // recompositions and is rebuilt only when either state object is replaced.
            GripperToggleAction(showGripper, showGripperHook)
        },
        modifier = Modifier
            .padding(8.dp)
            .width(32.dp)
            .height(32.dp),
        shape = RoundedCornerShape(4),
        colors = androidx.compose.material3.z_2.E().a(androidx.compose.ui.graphics.u_2.k),
        content = FpvComposableSingletons.gripperButtonContent,
    )
}
