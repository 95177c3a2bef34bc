package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import icons.ClearIconCache

@OptIn(InternalComposeApi::class)
object ClearIconProvider : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedState: Int) {
        // When the composer is skipping and the change flags match, the previous output is kept.
        if ((changedState and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Build the "Filled.Clear" vector once and cache it
            val cachedIcon = ClearIconCache.cachedIcon ?: run {
                // Size and viewport are both 24 by 24; every path point below lies inside it.
                val builder = androidx.compose.ui.graphics.vector.f_2(
                    "Filled.Clear",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )
                val emptyPath = androidx.compose.ui.graphics.vector.l0_2.a
                val fill = androidx.compose.ui.graphics.b1_2(androidx.compose.ui.graphics.u_2.b)
                val pathBuilder = androidx.compose.ui.graphics.vector.h_2()
                // Twelve points outline an X centred on (12, 12); each inner notch sits 1.41 from
                // the centre.
                pathBuilder.h(19.0f, 6.41f)
                pathBuilder.f(17.59f, 5.0f)
                pathBuilder.f(12.0f, 10.59f)
                pathBuilder.f(6.41f, 5.0f)
                pathBuilder.f(5.0f, 6.41f)
                pathBuilder.f(10.59f, 12.0f)
                pathBuilder.f(5.0f, 17.59f)
                pathBuilder.f(6.41f, 19.0f)
                pathBuilder.f(12.0f, 13.41f)
                pathBuilder.f(17.59f, 19.0f)
                pathBuilder.f(19.0f, 17.59f)
                pathBuilder.f(13.41f, 12.0f)
                pathBuilder.b()
                androidx.compose.ui.graphics.vector.f_2.a(builder, pathBuilder.a, fill)
                builder.b()
            }.also { ClearIconCache.cachedIcon = it }
            // The tint is read on every composition and is not stored in the cached icon.
            val tint = (composer.consume(androidx.compose.material3.q4_2.a) as androidx.compose.ui.graphics.u_2).a
            androidx.compose.material3.bb_2.b(
                cachedIcon,
                null,
                null,
                tint,
                composer,
                48,
                4
            )
        }
    }
}
