/*
 * Copies a snapshot state list of strings into a plain List, in the shape of a Compose Saver's
 * save function.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 字符串列表 Saver，将 SnapshotStateList 转为 List 存储。
 */
object StringListSaver : (SaverScope, SnapshotStateList<String>) -> List<String> {
    override fun invoke(listSaver: SaverScope, stateList: SnapshotStateList<String>): List<String> {
        return stateList.toList()
    }
}
