package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

object NameTextComposable: Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
    fun invoke(composer: Composer, changed: Int) {
        // It takes no inputs of its own, so it is skipped whenever the flags and composer allow.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The label text is looked up from R.string.flight_name on every composition that is not
        // skipped.
        el.b(
            f_2.v0(R.string.flight_name, composer), null, 0L, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
        )
    }
}
