package biz.selrevio.pilot.airspace.database

import app.log.Log2

/**
 * 启动检查：如果 MMKV 缓冲区不为空，立即刷盘
 */
internal suspend fun MeteorRepository.recoverMmkvBuffer() {
    val pendingCount = mmkv.count()
    // Flushes to Room only when entries remain; with zero entries it only logs.
    if (pendingCount > 0) {
        Log2.i("启动恢复：发现 MMKV 缓冲区残留 $pendingCount 条数据，执行刷盘", "MetRepo")
        flushToRoom()
    } else {
        Log2.d("启动检查：MMKV 缓冲区为空，无需恢复", "MetRepo")
    }
}
