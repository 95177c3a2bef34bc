package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.ui.text.y1_2

import com.reebot.unigcs.R

// Label of the dialog's close button.
object CloseButtonContent : (o3_2, androidx.compose.runtime.p, Int) -> Unit {
    /**
     * Row-scoped label content. rowScope is never read, and the body only emits the close label.
     */
    override fun invoke(
        rowScope: o3_2,
        composer: androidx.compose.runtime.p,
        changed: Int,
    ) {
        // Only when the changed bits match this mask and H() holds does V() run, and no text is
        // emitted.
        if ((changed and 0x51) == 0x10) {
            val composerImpl = composer as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // The text comes from the flight_close string resource, so it follows the app's locale.
        val text = androidx.work.impl.model.f_2.v0(R.string.flight_close, composer)
        val style: y1_2 = androidx.compose.material3.z_2.L(composer).n
        el.b(
            text,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            0,
            0,
            65022
        )
    }
}
