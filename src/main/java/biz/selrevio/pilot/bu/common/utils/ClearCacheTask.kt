/*
 * Deletes each top-level entry of the app cache directory through ComposeTextUtils, leaving the
 * directory itself in place.
 */
package biz.selrevio.pilot.bu.common.utils

import android.content.Context
import flightsetting.ui.ComposeTextUtils
import java.io.File


suspend fun clearCache(context: Context) {
    val cacheDir = File(ComposeTextUtils.getCacheDirPath(context))
    val allFiles = cacheDir.listFiles()
    // listFiles gives null when the path is not a directory or cannot be read, so nothing is
    // deleted then.
    allFiles?.forEach {
        ComposeTextUtils.deleteFile(it.absolutePath)
    }
}
