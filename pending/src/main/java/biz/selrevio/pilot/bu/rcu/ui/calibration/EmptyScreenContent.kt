package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2

/**
 * 空的 Compose 内容 (EmptyScreenContent)
 * 不绘制任何内容，可跳过时直接跳到组末尾。
 */
object EmptyScreenContent : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        if ((p2 and 0xb) == 2) {
            // p1 must be a w_2 here; a null or any other Composer makes this cast throw.
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
            }
        }
    }
}
