/*
 * Ignores its list and Int arguments and makes one u_2.a call, on a modifier that s_2.h builds
 * from the base modifier, u_2.k and c0_2.a.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.li
import androidx.compose.runtime.p

object ListSpacerContent : (List<li>, p, Int) -> Unit {
    override fun invoke(p1: List<li>, p2: p, p3: Int) {
        androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.s_2.h(
                androidx.compose.ui.p.b, 0,
                androidx.compose.ui.graphics.u_2.k, androidx.compose.ui.graphics.c0_2.a
            ),
            p2, 6
        )
    }
}
