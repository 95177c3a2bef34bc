package coil.compose

import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Written for the rebuild (its caller is SwitchingFlowMapper's selector 9): the
 * collector of coil-compose 2.7.0's `AsyncImagePainter` draw-size flow (`mapNotNull { it.toSizeOrNull() }`),
 * which R8 merged into the app's flow class. A Compose draw size becomes coil's request size:
 * Unspecified is the original size; a size of at least half a pixel each way is rounded to pixels
 * (an infinite or NaN side is Undefined); a smaller size is dropped.
 */
class DrawSizeCollector(private val downstream: FlowCollector<Size>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = toSizeOrNull(value as androidx.compose.ui.geometry.Size)
        if (mapped != null) downstream.emit(mapped)
    }

    private fun toSizeOrNull(size: androidx.compose.ui.geometry.Size): Size? = when {
        size == androidx.compose.ui.geometry.Size.Unspecified -> Size.ORIGINAL
        size.width >= 0.5 && size.height >= 0.5 -> Size(dimension(size.width), dimension(size.height))
        else -> null
    }

    private fun dimension(side: Float): Dimension =
        if (side.isFinite()) Dimension(side.roundToInt()) else Dimension.Undefined
}
