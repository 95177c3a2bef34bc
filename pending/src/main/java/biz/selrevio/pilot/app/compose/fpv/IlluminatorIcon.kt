package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import commonui.loadPainter

/**
 * 灯光入口图标，着色取当前内容颜色。
 */
object IlluminatorIcon : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When changed masked with 0xb equals 2, the icon may return early without emitting
        // anything, depending on the composer check.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val painter = loadPainter(R.drawable.ic_illuminator, composer)
        val contentColorLocal = androidx.compose.material3.q4_2.a
        val composerImpl = composer as androidx.compose.runtime.w_2
        bb_2.a(
            painter,
            null,
            null,
            (composerImpl.n(contentColorLocal) as androidx.compose.ui.graphics.u_2).a,
            composerImpl,
            56,
            4,
        )
    }
}
