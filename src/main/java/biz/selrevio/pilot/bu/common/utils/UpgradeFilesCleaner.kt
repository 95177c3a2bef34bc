package biz.selrevio.pilot.bu.common.utils

import android.content.Context
import java.io.File

/**
 * Deletes the downloaded firmware files: the files of the app's "upgrade" directory, where
 * CameraDatabase.getUpgradeFile saves them (the external files directory, or the internal one when
 * there is no external storage). A missing directory deletes nothing. Written from its caller
 * (CameraSettingViewModel.cancelUpgrade); the first commit lacks it.
 */
suspend fun deleteUpgradeFiles(context: Context) {
    val directory = context.getExternalFilesDir("upgrade") ?: File(context.filesDir, "upgrade")
    directory.listFiles()?.forEach { it.deleteRecursively() }
}
