package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.material3.el
import com.reebot.unigcs.R

/**
 * Content of the export close button; it passes only the string resource and the composer, and
 * leaves every other argument at null, zero or false.
 */
object ExportCloseButtonContent : (androidx.compose.foundation.layout.o3_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(TextButton: androidx.compose.foundation.layout.o3_2, composer: androidx.compose.runtime.p, changed: Int) {
        // The early return needs both conditions: the bits under mask 81 must equal exactly 16,
        // and composerImpl.H() must be true.
        if ((changed and 81) == 16) {
            val composerImpl = composer as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.meteorological_export_close, composer),
            null,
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
            null,
            composer,
            0,
            0,
            131070,
        )
    }
}
