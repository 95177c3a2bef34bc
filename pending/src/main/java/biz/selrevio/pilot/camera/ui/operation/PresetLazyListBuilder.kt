/*
 * Registers preset items on a lazy column. It reads presetPoints to subscribe, then passes the
 * list size plus key, content-type and item lambdas to the column, all bound to one presets list.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.runtime.State
import biz.selrevio.pilot.camera.model.CameraFile

class PresetLazyListBuilder(
    private val presetPoints: State<Any?>,
) : (androidx.compose.foundation.lazy.h0_2) -> Unit {
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.h0_2) {
        // Reading the state subscribes this scope to it.
        presetPoints.value
        val presets = emptyList<CameraFile>()
        val k = ItemKeyLambda(CameraFileClickStub, presets)
        val cBody =
            ItemContentTypeLambda(NullResultLambda, presets)
        // Because every lambda shares presets, any index below presets.size resolves to the same
        // element in each of them.
        val composableBody = PresetItemContent(presets)
        (lazyColumn as androidx.compose.foundation.lazy.l_2).r(
            presets.size,
            k,
            cBody,
            androidx.compose.runtime.internal.g_2(true, -632812321, composableBody)
        )
    }
}
