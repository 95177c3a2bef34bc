package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.k_2

/**
 * The card content gets onConfirmation and dirty exactly as captured.
 */
class ConfirmCardContent(
    private val onConfirmation: () -> Unit,
    private val dirty: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Renders the card unless the composer is skipping and the change flags show no changed
        // inputs.
        if ((changed and 11) != 2 || !composer.skipping) {
            z_2.c(
                a_2.t(q3_2.c(Modifier, 0.6f), 16.dp),
                RoundedCornerShape(16.dp),
                null,
                null,
                null,
                k_2.s(composer, -2028104082, OverlayPermissionCardContent(onConfirmation, dirty)),
                composer,
                196614,
                28,
            )
        } else {
            // A skipped pass must still close its group, or the composer's group structure falls
            // out of step.
            composer.skipToGroupEnd()
        }
    }

}
