package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.bb_2
import androidx.compose.runtime.p
import com.reebot.unigcs.R
import screens.loadResourcePainter

// 编辑图标
object EditIconComposable : (p, Int) -> Unit {
    override fun invoke(extension: p, p1: Int) {
        // Loads the edit icon painter through the same p instance that is then passed to the draw
        // call.
        bb_2.a(
            loadResourcePainter(R.drawable.ic_edit_choose, extension),
            null,
            null,
            0L,
            extension,
            56,
            12
        )
    }
}
