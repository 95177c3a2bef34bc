package b0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/**
 * Written for the rebuild: b0.c_2 is the shrunk build's boxed androidx.compose.ui.geometry.Offset.
 * Kotlin callers use Offset itself; Java callers cannot name Offset's members (value-class names such
 * as getX-impl), so this gives them the same steps: [a] the packed value of a boxed Offset, [d]/[e]
 * its x/y, [box] a boxed Offset from a packed value (the nullable types keep Offset boxed for Java).
 */
object c_2 {
    @JvmStatic
    @JvmName("a")
    fun a(offset: Offset?): Long = packFloats(offset!!.x, offset.y)

    @JvmStatic
    fun d(packed: Long): Float = unpackFloat1(packed)

    @JvmStatic
    fun e(packed: Long): Float = unpackFloat2(packed)

    @JvmStatic
    @JvmName("box")
    fun box(packed: Long): Offset? = Offset(unpackFloat1(packed), unpackFloat2(packed))
}
