package util

import java.util.Locale

/**
 * Written for the rebuild (missing from the first commit; its callers, the image-log downloads,
 * show a file's size with it): the byte count in B, KB, MB or GB (1024 steps), one decimal above B.
 */
fun Long.formatByteSize(): String {
    if (this < 1024) return "${this}B"
    val units = arrayOf("KB", "MB", "GB")
    var value = this / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f%s", value, units[unit])
}
