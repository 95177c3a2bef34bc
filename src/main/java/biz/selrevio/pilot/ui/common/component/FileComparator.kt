/*
 * Compares two files by kind and then by name, returning -1, 1 or the case-insensitive name order,
 * for sorting file lists.
 */
package biz.selrevio.pilot.ui.common.component

import java.io.File

// Orders directories before files, then by name ignoring case
object FileComparator : (File, File) -> Int {
    override fun invoke(file: File, other: File): Int {
        val result: Int
        if (file.isDirectory && !other.isDirectory) {
            result = -1
        } else if (!file.isDirectory && other.isDirectory) {
            result = 1
        } else {
            // Reached when both or neither are directories, so "readme" against "Docs" gives a
            // positive result.
            result = file.name.compareTo(other.name, ignoreCase = true)
        }
        return result
    }
}
