/*
 * Builds a z_2.c call that receives field b of z_2.J(composer) and a ZoneInputCardContent
 * registered through k_2.s under a fixed key. The card gets the shared input text and dialog
 * visibility states, the min and max bounds and the context. Its Int callback is adapted to
 * onClick, which takes a String, so a value of 25 reaches onClick as "25".
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context

internal class ZoneInputDialogContent(
    private val inputTextState: androidx.compose.runtime.x1<String>,
    private val minInput: Int,
    private val maxInput: Int,
    private val showZoneInputDialogState: androidx.compose.runtime.x1<Boolean>,
    private val onClick: (String) -> Unit,
    private val context: Context
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // Example: changed = 10 gives 10 and 11 = 10, so the body runs whatever H() returns.
        if ((changed and 11) != 2 || !(composer as androidx.compose.runtime.w_2).H()) {
            androidx.compose.material3.z_2.c(
                null,
                androidx.compose.material3.z_2.J(composer).b,
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    193833522,
                    ZoneInputCardContent(inputTextState, minInput, maxInput, showZoneInputDialogState, { value: Int -> onClick(value.toString()) }, context)
                ),
                composer,
                196608,
                29
            )
        } else {
            (composer as androidx.compose.runtime.w_2).V()
        }
    }
}
