package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object StartCalibrationButtonLabel : (o3_2, p, Int) -> Unit {
    override fun invoke(extension: o3_2, paddingValue: p, p2: Int) {
        // Here paddingValue is the p argument. It loads the calibration string, supplies the text
        // style through z_2.L, and is handed on to the text call itself.
        el.b(
            f_2.v0(R.string.flight_start_calibration, paddingValue),
            // 文字右侧留出 8 的间距
            a_2.x(androidx.compose.ui.p.b, 0f, 0f, 8f, 0f, 11),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            z_2.L(paddingValue).i,
            paddingValue,
            48,
            0,
            65532
        )
    }
}
