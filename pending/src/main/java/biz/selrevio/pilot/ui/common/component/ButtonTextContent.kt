/*
 * A function object that passes the captured cancelText to el.b with the text style from
 * ButtonTextStyles.textStyle(p), unless the check on i leads to V() and an early return.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el

class ButtonTextContent(
    private val cancelText: String,
    private val dirty: Int
) : (androidx.compose.foundation.layout.o3_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        buttonScope: androidx.compose.foundation.layout.o3_2,
        p: androidx.compose.runtime.p,
        i: Int
    ) {
        if ((i and 81) == 16) {
            val w = p as androidx.compose.runtime.w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        // Only the bits of dirty shifted right by 6 and masked with 14 are passed on. For example,
        // dirty = 448 gives 7, and then 6.
        el.b(
            cancelText,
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
            ButtonTextStyles.textStyle(p),
            p,
            dirty shr 6 and 14,
            0,
            65534
        )
    }
}
