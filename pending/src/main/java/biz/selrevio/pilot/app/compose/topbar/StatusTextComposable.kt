/*
 * Renders one line summarising the status list. It picks a module prefix, builds the message text,
 * and passes it to el.b with a modifier chain built from an element's color and a click lambda
 * that launches work on scope against tooltipState. The scope and tooltipState are the same
 * objects that TooltipContentComposable hands to its clear action, so both sides act on one
 * tooltip state.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.g1_2
import androidx.compose.material3.vn
import androidx.compose.material3.z_2
import androidx.compose.material3.zn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.log2.AppMessage
import app.log2.LogTag
import kotlin.collections.y_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatusTextComposable(
    private val statusList: List<AppMessage>,
    private val scope: CoroutineScope,
    private val tooltipState: vn,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // With changed 2 and a skipping composer nothing is rebuilt. With changed 3 the force bit
        // makes the mask 3, so it always falls through and rebuilds the text.
        if ((changed and 0x0000000B) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val latest: AppMessage? = y_2.R3(statusList)
        // A null latest element, or a module equal to none of the three LogTag values, gives an
        // empty prefix. For example, a module equal to LogTag.CAMERA.value yields [Camera].
        val prefix = when (latest?.module) {
            LogTag.RCU.value -> "[RCU]"
            LogTag.CAMERA.value -> "[Camera]"
            LogTag.UniGCS.value -> "[UniGCS]"
            else -> ""
        }
        // An empty list gives empty text. Otherwise prefix, info and repeatSuffix are joined with
        // no separator, so prefix [RCU] and info Link lost start the text as [RCU]Link lost.
        val text = if (statusList.isEmpty()) {
            ""
        } else {
            StringBuilder()
                .append(prefix)
                .append(y_2.P3(statusList).info)
                .append(y_2.P3(statusList).repeatSuffix())
                .toString()
        }

        el.b(
            text,
            androidx.compose.foundation.u_2.a(
                q3_2.x(
                    q3_2.c(
                        androidx.compose.foundation.s_2.l(
                            androidx.compose.foundation.layout.a_2.v(
                                androidx.compose.foundation.s_2.e(
                                    q3_2.f(Modifier, 1.0f),
                                    if (statusList.isEmpty()) {
                                        // Because of this branch and the one for the text, y_2.P3
                                        // is only ever called on a non-empty list.
                                        androidx.compose.ui.graphics.u_2.k
                                    } else {
                                        y_2.P3(statusList).color
                                    },
                                    z_2.J(composer).a,
                                ),
                                4f, 0.0f, 2,
                            ),
                            false,
                            {
                                // Opens the tooltip unless it is already visible
                                scope.launch {
                                    // The visibility check runs when the launched coroutine runs,
                                    // not at the moment of the click.
                                    if (!(tooltipState as zn).b()) {
                                        g1_2.a(tooltipState)
                                    }
                                }
                            },
                            7,
                        ),
                        0.8f,
                    ),
                    null,
                    3,
                ),
            ),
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
            1,
            0,
            null,
            z_2.L(composer).m,
            composer,
            0,
            3072,
            56828,
        )
    }
}
