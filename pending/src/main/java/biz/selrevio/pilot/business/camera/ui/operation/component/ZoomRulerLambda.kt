/*
 * Holds every argument a ZoomRuler needs, from the zoom callbacks, range and current size to the
 * ruler dimensions and an expand click. This lets the ruler be rendered later as a plain function
 * of a Composer and an Int.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import uikit.ZoomRuler
import app.camera.AbsoluteZoomRange

class ZoomRulerLambda(
    private val onZoomIn: (Float) -> Unit,
    private val onZoomOut: (Float) -> Unit,
    private val zoomable: Boolean,
    private val zoomRange: AbsoluteZoomRange,
    private val zoomSize: Float,
    private val setZoomSize: (Float) -> Unit,
    private val rulerHeight: Float,
    private val rulerInterval: Float,
    private val increaseDeSpace: Int,
    private val expandClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {

        // Arguments are forwarded in their constructor order. The captured changed flags get the
        // lowest bit set and go through updateChangedFlags, and defaults pass through as captured.
        ZoomRuler(
            onZoomIn,
            onZoomOut,
            zoomable,
            zoomRange,
            zoomSize,
            setZoomSize,
            rulerHeight,
            rulerInterval,
            increaseDeSpace,
            expandClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }

}
