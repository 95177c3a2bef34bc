package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.app.viewmodels.appendStateAndLog
import app.log.Log2

class DragEndAction(
    private val longPress: x1<Boolean>,
    private val offset: x1<c_2>,
    private val onMove: (Float, Float) -> Unit,
    private val dragStarOffset: x1<c_2>,
) : () -> Unit {
    override fun invoke() {
        appendStateAndLog(
            StringBuilder("onDragEnd, longPress: ").append(longPress).append(", offset: "),
            offset,
            Log2,
            "WideThermalStreamOperation",
            4,
        )
        // onMove(0f, 0f) fires only after a long press; clearing the flag stops a later drag end
        // from firing it again.
        if (longPress.value) {
            onMove(0f, 0f)
            longPress.value = false
        }
        // Both offsets reset to c_2.d on every drag end, long press or not.
        m1_2.D(c_2.d, offset)
        m1_2.D(c_2.d, dragStarOffset)
    }
}
