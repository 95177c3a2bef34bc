package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import kotlin.jvm.internal.Lambda

object TempCalibraButton : Lambda<Unit>(3), (o3_2, p, Int) -> Unit {
    /**
     * The cast to w_2 only runs when the masked flags equal 16, because || short-circuits. For
     * example, i = 0x01 masks to 1 and draws.
     */
    override fun invoke(
        thisButton: o3_2,
        it: p,
        i: Int
    ) {
        // Skips drawing when nothing changed and the composer can skip
        if ((i and 0x51) != 16 ||
            !(it as w_2).H()) {
            el.b(
                "温度校准", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.L(it).o,
                it,
                6,
                0,
                65534
            )
        } else {
            // Reached only when the mask gave 16 and H() returned true.
            it as w_2
            it.V()
        }
    }
}
