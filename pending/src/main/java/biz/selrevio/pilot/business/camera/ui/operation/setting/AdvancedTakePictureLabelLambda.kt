/*
 * Compose body, stored as a function object over a Composer and change flags, that opens one
 * layout node from a measure policy built from a fixed alignment, fills it, and places a single
 * styled text call inside. The node and groups are opened in a fixed order before the content
 * runs. On every run that isn't skipped it reads the advanced take-picture parameter from the
 * shared State, so composition stops there while that parameter is null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.el
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.camera.AdvancedTakePictureParam
import app.ui.screens.setComposerValue
import composeutil.invalidApplier
import kotlin.jvm.internal.Lambda

class AdvancedTakePictureLabelLambda(
    private val advancedTakePictureParamState: State<AdvancedTakePictureParam?>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed bits masked by 11 equal 2 and the composer allows
        // skipping; for example changed 2 gives 2 and may skip, while changed 3 gives 3 and always
        // runs.
        if ((changed and 11) != 2 || !composer.skipping) {
            // Inlined Box layout holding the label.
            val alignment = androidx.compose.ui.b_2.e
            val paramState = advancedTakePictureParamState
            composer.startReplaceableGroup(733328855)
            val modifier = Modifier
            val measurePolicy = androidx.compose.foundation.layout.u_2.c(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val content = androidx.compose.ui.layout.w_2.m(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new node is built from the factory; on recomposition the existing
            // node is reused rather than rebuilt.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            setComposerValue(composer, measurePolicy, androidx.compose.ui.node.s_2.f)
            setComposerValue(composer, localMap, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // This step runs only on first insertion or when the remembered hash differs from the
            // current compound key hash, so an unchanged recomposition skips it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, content, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
            // Fails fast when no advanced take-picture parameter is set.
            paramState.value!!
            val textColor = androidx.compose.ui.graphics.u_2.e
            val textStyle = androidx.compose.material3.z_2.L(composer).o
            el.b(
                "nulls",
                null,
                textColor,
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
                textStyle,
                composer,
                384,
                0,
                65530
            )
            androidx.activity.b_2.z(composer, false, true, false, false)
        } else {
            // Skipping leaves the output from the previous composition in place.
            composer.skipToGroupEnd()
        }
    }
}
