package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object DownloadButtonText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 11 == 2 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // 130558 differs from 131070 by 512 (bit 9), matching the tenth argument i_2(3), the only
        // one besides the label that is not zero or null.
        el.b(
            f_2.v0(R.string.txt_route_download, composer),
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
            composer,
            0,
            0,
            130558
        )
    }
}
