package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.u1_2
import androidx.compose.runtime.w3_2
import androidx.compose.ui.input.pointer.y_2

class DragOffsetUpdater(
    private val dragOffset: u1_2,
) : Function2<y_2, Float, Unit> {
    override fun invoke(pointer: y_2, delta: Float) {
        // Only positive deltas add to the offset; zero and negative drag deltas leave it
        // unchanged.
        if (delta > 0) {
            val state = dragOffset as w3_2
            state.k(state.j() + delta)
        }
    }
}
