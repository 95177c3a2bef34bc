/*
 * Builds the rows of a dropdown column. For each gimbal turn option it loads the option's icon and
 * label from resources and shows an ImageButton. Each button's click handler is a GimbalTurnClick
 * built from the turn callback, that option and the expand state. The composer remembers each
 * handler and rebuilds it only when one of those three inputs changes.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Lambda

class DropdownContentLambda(
    private val gimbalDirections: List<GimbalTurnData>,
    private val onGimbalTurn: (GimbalTurnData) -> Unit,
    private val expand: MutableState<Boolean>,
    private val dirty: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(dropdownLayout: ColumnScope, composer: Composer, i: Int) {
        // When the masked flags equal the tested value and the composer reports it is skipping,
        // the whole body is skipped and nothing is recomposed.
        if ((i and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val results =
            ArrayList<Unit>(gimbalDirections.size)
        for (ang in gimbalDirections) {
            val bitmap_final =
                painterResource(ang.resId, composer, 0)
            composer.startReplaceableGroup(1618982084)
            // The non-short-circuit or makes all three changed() calls run on every pass, so the
            // composer records its comparison slots in the same order each time.
            val invalid =
                composer.changed(onGimbalTurn) or composer.changed(ang) or composer.changed(
                    expand
                )
            var rememberedValue =
                composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Empty) {
                rememberedValue =
                    GimbalTurnClick(onGimbalTurn, ang, expand)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            ImageButton(
                bitmap_final,
                rememberedValue as () -> Unit,
                stringResource(ang.nameRes, composer, 0),
                composer,
                8,
                0
            )
            results.add(Unit)
        }
    }
}
