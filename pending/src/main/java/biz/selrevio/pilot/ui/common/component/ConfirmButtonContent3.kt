/*
 * Renders the confirm button's label: the given confirmText, or the string resource
 * R.string.confirm when it is null, drawn with DialogStyle.buttonTextStyle. AlertDialogContent
 * passes its possibly null confirmText here unchanged, so a null there still yields a label.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

class ConfirmButtonContent3(
    private val confirmText: String?
) : (androidx.compose.foundation.layout.o3_2, Composer, Int) -> Unit {
    override fun invoke(
        `$this$Button`: androidx.compose.foundation.layout.o3_2,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // This is the same test as in the dialog body. $changed = 16 reaches the H()/V() path when
        // H() is true, while 0 or 17 always builds the label.
        if ((`$changed` and 0x51) == 16) {
            val composer = `$composer` as androidx.compose.runtime.w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val composer = `$composer` as androidx.compose.runtime.w_2
        composer.b0(1672324762)
        // Falls back to the default "confirm" label when no text was given
        val text = confirmText ?: androidx.work.impl.model.f_2.v0(R.string.confirm, composer)
        composer.u(false)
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
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            DialogStyle.buttonTextStyle(composer),
            composer,
            0,
            0,
            65534
        )
    }
}
