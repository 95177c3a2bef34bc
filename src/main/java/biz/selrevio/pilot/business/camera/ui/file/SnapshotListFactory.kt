/*
 * Creates a new, empty SnapshotStateList of strings on each call, so each caller gets its own
 * list.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 创建状态快照列表工厂方法
 */
object SnapshotListFactory : () -> SnapshotStateList<String> {
    override fun invoke(): SnapshotStateList<String> {
        return SnapshotStateList<String>()
    }
}
