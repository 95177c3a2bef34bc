/*
 * Composes the RC channel parameter dialog surface, with RcChannelDialogBody as its content; the
 * channel list, dismiss callback and dirty value are passed to it unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData

class ParamDialogContent(private val dataList: List<RcChannelData>, private val onDismiss: Function0<Unit>, private val dirty: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // 0xb keeps bits 0, 1 and 3, and only a result of exactly 2 lets a skipping composer skip.
        // For example, flags 2 may skip, while flags 3 always recomposes.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.eh.a(
            androidx.compose.foundation.layout.q3_2.c(androidx.compose.foundation.layout.q3_2.f(Modifier, 0.7f), 0.95f),
            androidx.compose.material3.z_2.J(composer).c, 0L, 0L, 0.0f, 0.0f, null,
            kotlin.jvm.internal.k_2.s(composer, -2066372753, RcChannelDialogBody(dataList, onDismiss, dirty)),
            composer, 12582918, 124
        )
    }
}
