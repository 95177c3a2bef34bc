/*
 * Builds the waypoint-jump dismiss callback, which always collapses the menu and then checks the
 * target index and repeat text before reporting.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.reebot.unigcs.R

internal fun wayPointJumpDismissAction(
    expand: MutableState<Boolean>,
    index: Int,
    targetPointSeqState: MutableIntState,
    context: Context,
    repeatTimeState: MutableState<String>,
    onValueChange: (targetPointSeq: Int, repeatTime: Int) -> Unit
): () -> Unit = {
    expand.value = false
    if (index <= 0) {
        m1_2.x(context, R.string.action_do_jump_invalid_target, context, 0)
    } else {
        // The target is stored once the index is positive, even if the repeat check later fails.
        targetPointSeqState.intValue = index
        // The repeat text must parse as an Int of at least -1, so "3" passes while "-2" or "abc"
        // is rejected.
        repeatTimeState.value.toIntOrNull().let { repeat ->
            if (repeat == null || repeat < -1) {
                m1_2.x(context, R.string.action_do_jump_invalid_repeat, context, 0)
            } else {
                // Both values go out only after both checks pass.
                onValueChange(index, repeat)
            }
        }
    }
}
