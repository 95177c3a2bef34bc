package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Label of the tooltip's clear button, read from the info_clean string resource.
 */
object CleanButtonContent : Lambda<Unit>(3), (o3_2, Composer, Int) -> Unit {

    override fun invoke(
        buttonScope: o3_2,
        composer: Composer,
        changed: Int,
    ) {
        // Reuses the previous label when the flags report nothing changed and the composer permits
        // skipping.
        if ((changed and 0x00000051) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(
            f_2.v0(R.string.info_clean, composer),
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
