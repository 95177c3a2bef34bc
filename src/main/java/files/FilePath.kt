package files

import java.io.File

/**
 * A local file named by its path.
 */
class FilePath(val path: String) {
    val file: File = File(path)
}
