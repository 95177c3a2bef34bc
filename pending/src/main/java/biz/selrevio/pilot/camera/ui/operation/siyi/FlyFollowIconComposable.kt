package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.bb_2
import androidx.compose.material3.q4_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.u_2
import com.reebot.unigcs.R
import screens.loadResourcePainter

internal class FlyFollowIconComposable(private val flyFollowState: v4_2<Boolean>) :
    Function2<p, Int, Unit> {
    override fun invoke(data: p, gesture: Int) {
        // Skip recomposition when nothing changed and skipping is allowed
        if ((gesture and 0xb) == 2) {
            val composer = data as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val painter = loadResourcePainter(R.drawable.ic_fly_follow, data)
        val composer: w_2
        val tint: Long
        // The tint follows flyFollowState: when true it comes from z_2.G(composer), otherwise from
        // q4_2.a through composer.n. Each branch passes its own key to b0, and both paths reach
        // the single u(false) below.
        if (flyFollowState.value) {
            composer = data as w_2
            composer.b0(1693389828)
            tint = z_2.G(composer).a
        } else {
            composer = data as w_2
            composer.b0(1693389859)
            tint = (composer.n(q4_2.a) as u_2).a
        }
        composer.u(false)
        bb_2.a(
            painter,
            null,
            null,
            tint,
            data,
            56,
            4
        )
    }
}
