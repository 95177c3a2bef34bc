package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.reebot.unigcs.R
import screens.loadResourcePainter

class FlyFollowIcon7(
    private val flyFollowState: State<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) { composer.skipToGroupEnd(); return }
        }
        val painter = loadResourcePainter(R.drawable.ic_fly_follow, composer)
        // Reading the state during composition means a change to it redraws the icon. When off,
        // the ambient content color is used.
        val color = if (flyFollowState.value) {
            z_2.G(composer).a
        } else {
            composer.consume(LocalContentColor).value
        }
        Icon(painter, null, null, color, composer, 56, 4)
    }
}
