package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda
import resources.loadResourcePainter

object FlipIcon : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // When the call is not forced and the inputs are unchanged, skip the group if the composer
        // allows it.
        if ((p2 and 11) == 2) {
            if (p1.skipping) {
                p1.skipToGroupEnd()
                return
            }
        }
        Icon(
            painter = loadResourcePainter(R.drawable.ic_flip, p1),
            contentDescription = null
        )
    }
}
