/*
 * Composes the list item for one preset at a given index. Change flags for the item scope and the
 * index are first folded into dirty, so the body can be skipped when neither changed. Otherwise it
 * reads items[index] and emits a column layout node whose modifier takes EmptyActionLambda as its
 * callback. The node setup follows DropdownContentLambda: create or reuse the node, then hand it
 * the measure policy and the composition locals.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l3_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.CameraFile
import composables.invalidApplier
import screens.setComposerValue

class PresetItemContent(
    private val items: List<CameraFile>,
) : (androidx.compose.foundation.lazy.c_2, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.c_2,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        var dirty = flags
        // When the caller gave no information about itemScope, the composer is asked; 4 marks it
        // changed and 2 marks it unchanged.
        if (flags and 0xe == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // The same applies to index, with 32 for changed and 16 for unchanged.
        if (flags and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Worked case: flags = 128 with both values unchanged gives dirty = 128 or 2 or 16 = 146,
        // which passes the 0x2db mask intact and skips. If index changed, dirty = 162, and 162
        // masked with 0x2db is 130, so the body runs.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Indexing checks bounds, so an index outside items throws IndexOutOfBoundsException
        // before any node is emitted.
        items[index]
        val modifier = androidx.compose.foundation.layout.a_2
            .u(
                androidx.compose.foundation.s_2
                    .l(
                        androidx.compose.foundation.s_2.e(
                            androidx.compose.foundation.layout.q3_2
                                .f(
                                    Modifier,
                                    1.0f
                                ),
                            androidx.compose.ui.graphics.u_2.k,
                            androidx.compose.ui.graphics.c0_2.a
                        ),
                        false,
                        EmptyActionLambda,
                        7
                    ),
                4f,
                2
            )
        // Column layout node
        composer.startReplaceableGroup(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c,
            androidx.compose.ui.b_2.m,
            composer
        )
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val constructor = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(modifier)
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        setComposerValue(composer, measurePolicy, androidx.compose.ui.node.s_2.f)
        setComposerValue(composer, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, l3_2(composer), composer, 2058660585)
        throw NullPointerException()
    }
}
