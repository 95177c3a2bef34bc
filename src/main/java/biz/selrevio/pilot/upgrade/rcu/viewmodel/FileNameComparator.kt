package biz.selrevio.pilot.upgrade.rcu.viewmodel

import java.io.File

// Custom file sorting comparator: directories first, then files; entries of the same type are sorted by name, ignoring case
internal val FileNameComparator: (File, File) -> Int = { file1, file2 ->
    val isDir1 = file1.isDirectory
    val isDir2 = file2.isDirectory

    // Directories come before files
    if (isDir1 && !isDir2) {
        -1
    } else if (!isDir1 && isDir2) {
        // A path that no longer exists reports isDirectory false and sorts among files; names
        // differing only in case compare equal.
        1
    } else {
        // Same type, sort by name
        file1.name.compareTo(file2.name, ignoreCase = true)
    }
}
