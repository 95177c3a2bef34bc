package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.el
import androidx.compose.runtime.p
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 刷新参数按钮文本
 */
object RefreshParamText : (p, Int) -> Unit {
    /**
     * Label for the refresh-parameter button. The same p instance loads the string resource and is
     * passed on to the text call.
     */
    override fun invoke(extension: p, p1: Int) {
        el.b(
            f_2.v0(R.string.flight_refresh_param, extension),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            extension,
            0,
            0,
            130558
        )
    }
}
