/*
 * Builds the body of the status tooltip inside the tooltip scope it is given. It calls z_2.n with
 * that scope and a content lambda that stacks a lazy list of statusList above a control wired to
 * ClearListAction2. The scope and tooltipState that StatusTextComposable uses to open the tooltip
 * are passed on to ClearListAction2 together with onClearList. invoke itself never skips; only the
 * inner content lambda checks its own changed mask.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.a3_2
import androidx.compose.material3.vn
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.log2.AppMessage
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.CoroutineScope

class TooltipContentComposable(
    private val statusList: List<AppMessage>,
    private val onClearList: () -> Unit,
    private val scope: CoroutineScope,
    private val tooltipState: vn,
) :
    Lambda<Unit>(3), (a3_2, Composer, Int) -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(
        tooltipScope: a3_2,
        composer: Composer,
        changed: Int,
    ) {
        z_2.n(
            tooltipScope,
            q3_2.u(Modifier, 300f),
            null,
            0L,
            0L,
            0.0f,
            0.0f,
            k_2.s(
                composer,
                1355664139,
                { contentComposer: Composer, contentChanged: Int ->
                    if ((contentChanged and 0xB) == 2 && contentComposer.skipping) {
                        // contentChanged 2 with a skipping composer leaves the previous column in
                        // place. Any other value, such as 3 with the force bit, rebuilds both the
                        // list and the control below it.
                        contentComposer.skipToGroupEnd()
                    } else {
                        // Status list above the clear button
                        Column(
                            modifier = q3_2.f(Modifier, 1.0f),
                            verticalArrangement = m_2.g,
                            horizontalAlignment = androidx.compose.ui.b_2.n,
                        ) {
                            // StatusListContent is built from the statusList captured at
                            // construction, so the list shown is the one this composable was
                            // created with, not a later value.
                            androidx.compose.foundation.lazy.p.a(
                                q3_2.h(q3_2.f(Modifier, 1.0f), 160f),
                                null,
                                null,
                                false,
                                m_2.j(4f),
                                null,
                                null,
                                false,
                                StatusListContent(statusList),
                                contentComposer,
                                24582,
                                238,
                            )
                            // ClearListAction2 is created anew on every run of the content lambda
                            // and receives onClearList along with the shared scope and
                            // tooltipState. TopBarLambdas.cleanButtonContent supplies the content.
                            z_2.b(
                                ClearListAction2(onClearList, scope, tooltipState),
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                TopBarLambdas.cleanButtonContent,
                                contentComposer,
                                805306368,
                                510,
                            )
                        }
                    }
                },
            ),
            composer,
            100663352,
            126,
        )
    }

}
