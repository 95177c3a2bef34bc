/*
 * Loops while the coroutine is active and, every 60 s, flushes the MMKV buffer to Room when it
 * holds records.
 */
package biz.selrevio.pilot.airspace.database

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Log2
import kotlin.coroutines.coroutineContext

/**
 * 定时从MMKV中读取未存储的数据，写入Room数据库。
 */
internal suspend fun MeteoRepository.FlushLoopCoroutine() {
    Log2.debug("定时刷盘协程启动，间隔 60000ms", "MetRepo")
    while (coroutineContext.isActive) {
        delay(60000L)
        val count = mmkv.decodeInt("met_buf_size", 0)
        if (count > 0) {
            Log2.info("定时刷盘触发，缓冲区有 $count 条数据", "MetRepo")
            flushToRoom()
        }
        // The size is read again after flushing, so the loop stops only when no write came for
        // over 300 s and the buffer is empty.
        if (System.currentTimeMillis() - lastWriteTime > 300000L && mmkv.decodeInt("met_buf_size", 0) == 0) {
            Log2.info("无数据写入超过 300s，定时刷盘协程停机", "MetRepo")
            break
        }
    }
}
