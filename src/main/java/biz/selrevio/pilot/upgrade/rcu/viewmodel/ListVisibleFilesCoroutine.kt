/*
 * Publishes a directory's non-hidden entries, sorted by FileNameComparator, as a new ArrayList on
 * networkState.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import java.io.File

/**
 * 列出当前目录下的可见文件或目录。
 */
internal suspend inline fun DeviceInfoViewModel.listVisibleFiles(directory: File) {
    if (directory.isDirectory) {
        // listFiles can return null, for example on an I/O error, and then nothing is emitted.
        directory.listFiles()?.filter {
            // 列出非隐藏文件
            !it.isHidden
        }?.sortedWith(FileNameComparator)?.let { networkState.emit(ArrayList(it)) }
    }
}
