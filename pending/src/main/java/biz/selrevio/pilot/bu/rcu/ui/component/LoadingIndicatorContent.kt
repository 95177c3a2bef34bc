/*
 * Emits a single layout node by hand with a Box-style measure policy and places one child call
 * inside it. These are the steps a Box composable expands to.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.ue
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import app.ui.screens.setComposerValue
import flightsetting.ui.throwInvalidApplier

/**
 * 加载指示器内容
 * 
 * 在 Box 布局中显示圆形加载指示器。
 */
object LoadingIndicatorContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked flags equal 2 and the composer is skipping, the whole body is skipped
        // and nothing is re-emitted.
        if ((changed and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Box 布局展开
        val boxModifier = q3_2.f(Modifier, 1.0f)
        val alignment = androidx.compose.ui.b_2.e
        // Each group started here must be ended before invoke returns, in reverse order, or the
        // composer's group structure is corrupted.
        composer.startReplaceableGroup(733328855)
        val measurePolicy = androidx.compose.foundation.layout.u_2.c(alignment, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(boxModifier)
        if (composer.applier !is Applier<*>) {
            throwInvalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is created; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        setComposerValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        setComposerValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert, or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            androidx.activity.b_2.u(keyHash, composer, keyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

        ue.b(q3_2.p(Modifier, 40f), 0L, 0.0f, 0L, 0, composer, 6, 30)

        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
