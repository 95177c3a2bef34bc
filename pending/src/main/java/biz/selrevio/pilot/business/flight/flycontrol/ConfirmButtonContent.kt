package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.ui.text.y1_2

import com.reebot.unigcs.R

// Label of the dialog's confirm button.
object ConfirmButtonContent : (o3_2, androidx.compose.runtime.p, Int) -> Unit {
    /**
     * Same shape as the close label. Only the string resource and the typography field read from
     * L() differ.
     */
    override fun invoke(rowScope: o3_2, composer: androidx.compose.runtime.p, changed: Int) {
        // Only when the changed bits match this mask and H() holds does V() run, and the label is
        // skipped.
        if ((changed and 0x51) == 0x10) {
            val composerImpl = composer as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val text = androidx.work.impl.model.f_2.v0(R.string.confirm, composer)
        val style: y1_2 = androidx.compose.material3.z_2.L(composer).o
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
