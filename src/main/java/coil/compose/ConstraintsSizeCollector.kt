package coil.compose

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.FlowCollector

/**
 * Written for the rebuild (its caller is SwitchingFlowMapper's selector 10): the
 * collector of coil-compose 2.7.0's `ConstraintsSizeResolver` size flow (`mapNotNull { it.toSizeOrNull() }`),
 * which R8 merged into the app's flow class. Layout constraints become coil's request size: zero
 * constraints are dropped; a bounded side is its maximum in pixels, an unbounded one Undefined.
 */
class ConstraintsSizeCollector(private val downstream: FlowCollector<Size>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val constraints = value as Constraints
        if (constraints.isZero) return
        val width = if (constraints.hasBoundedWidth) Dimension(constraints.maxWidth) else Dimension.Undefined
        val height = if (constraints.hasBoundedHeight) Dimension(constraints.maxHeight) else Dimension.Undefined
        downstream.emit(Size(width, height))
    }
}
