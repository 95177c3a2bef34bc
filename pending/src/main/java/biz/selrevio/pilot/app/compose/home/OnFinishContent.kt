package biz.selrevio.pilot.app.compose.home

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2

import kotlin.jvm.internal.Lambda

import screens.Screens

class OnFinishContent(
    private val onFinish: () -> Unit,
    private val changedBits: Int
): Lambda<Unit>(2), (p, Int) -> Unit {

    /**
     * Bit 0 is forced on here as well, so 0x30 becomes 0x31. The incoming i is unused.
     */
    override fun invoke(p1: p, i: Int) {
        Screens.FinishScreen(onFinish, p1, y_2.r(changedBits or 1))
    }
}
