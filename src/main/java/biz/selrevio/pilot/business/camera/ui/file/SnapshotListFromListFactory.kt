/*
 * Builds a new SnapshotStateList holding the given list's elements in order; empty input gives an
 * empty list, and the input list itself is not kept.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 创建从列表初始化的SnapshotStateList
 */
object SnapshotListFromListFactory : (List<String>) -> SnapshotStateList<String> {
    override fun invoke(p1: List<String>): SnapshotStateList<String> {
        val list = SnapshotStateList<String>()
        list.addAll(p1)
        return list
    }
}
