/*
 * Returns a size callback that masks the packed value to its low 32 bits, so 0x64000000C8 yields
 * 200, and passes that Int on.
 */
package biz.selrevio.pilot.ui.common.component

import unit.IntSizePacked

fun ItemHeightUpdater(itemHeightPixels: androidx.compose.runtime.v1_2): (IntSizePacked) -> Unit {
    return { size: IntSizePacked ->
        val heightPart = size.packedValue
        // The height is stored in the lower 32 bits
        val height = (0x00000000FFFFFFFFL and heightPart).toInt()
        (itemHeightPixels as androidx.compose.runtime.z3_2).k(height)
        Unit
    }
}
