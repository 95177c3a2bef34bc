/*
 * Composes the body of a dropdown as one column holding an optional display-mode selector followed
 * by a camera-line selector. Each selector is wired back to controlViewModel through a small
 * action object. The caller's flags decide whether the whole body can be skipped; otherwise the
 * column node is created or reused and its children are composed in order. Both State values are
 * read during composition, so a change to the camera line type or the video display mode
 * recomposes this body.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.l3_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.ui.VideoDisplayMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import composables.invalidApplier
import screens.DisplayModeSelector
import screens.setComposerValue
import settings.CameraLineSelector

class DropdownContentLambda(
    private val supportVideoDisplayMode: Boolean,
    private val cameraLineType: State<CameraLineOption>,
    private val videoDisplayMode: State<VideoDisplayMode>,
    private val controlViewModel: CameraControlViewModel,
) : (androidx.compose.foundation.layout.h0_2, Composer, Int) -> Unit {
    override fun invoke(dropdownLayout: androidx.compose.foundation.layout.h0_2, composer: Composer, i: Int) {
        // Only bit 0x10 of this mask may be set for a skip: i = 16 skips while the composer is
        // skipping, but i = 17 gives 17 masked with 0x51 = 17, so the body runs.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.a_2
            .x(
                Modifier,
                12f,
                8f,
                0f,
                8f,
                4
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
        // A node is created only on first insertion; on recomposition the existing node is reused
        // in place.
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
        // The optional selector sits in its own group, so switching supportVideoDisplayMode on or
        // off changes only this group's contents.
        composer.startReplaceableGroup(2065396307)
        if (supportVideoDisplayMode) {
            DisplayModeSelector(
                videoDisplayMode.value,
                SelectItemAction(controlViewModel),
                composer,
                0
            )
        }
        composer.endReplaceableGroup()
        CameraLineSelector(
            cameraLineType.value,
            ControlForwardAction(controlViewModel),
            composer,
            0
        )
        // Group starts and ends must stay balanced in this order, because the composer pairs them
        // by nesting.
        composer.endReplaceableGroup()
        androidx.activity.b_2.y(composer, true, false, false)
    }
}
