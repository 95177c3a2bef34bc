/*
 * Checks the MMKV buffer count at startup and flushes leftover entries to Room; otherwise it only
 * logs a debug line.
 */
package biz.selrevio.pilot.airspace.database

import app.log.Log2

/**
 * 启动检查：如果 MMKV 缓冲区不为空，立即刷盘
 */
internal suspend fun MeteoRepository.recoverMmkvBuffer() {
    // A missing key decodes to 0, so it is treated as an empty buffer.
    val pendingCount = mmkv.decodeInt("met_buf_size", 0)
    if (pendingCount > 0) {
        Log2.info("启动恢复：发现 MMKV 缓冲区残留 $pendingCount 条数据，执行刷盘", "MetRepo")
        flushToRoom()
    } else {
        Log2.debug("启动检查：MMKV 缓冲区为空，无需恢复", "MetRepo")
    }
}
