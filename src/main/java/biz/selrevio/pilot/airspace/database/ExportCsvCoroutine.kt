/*
 * Writes the readings in the time range to outputStream as UTF-8 CSV through a 64 KiB buffer: a
 * header row first, then the rows that writeCsvRows builds from Room and the buffered snapshot.
 * Because of use, the writer, and with it the stream, is closed on exit.
 */
package biz.selrevio.pilot.airspace.database

import app.log.Log2
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter

/**
 * 导出 CSV 的内部挂起实现。
 */
internal suspend fun MeteoRepository.ExportCsvCoroutine(
    outputStream: OutputStream,
    startTime:    Long,
    endTime:      Long,
    exportStart:  Long
) = BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8), 65536).use { writer ->

    writer.write("日期,时间,相对风向,相对风速,温度,湿度,气压,电子罗盘,定位状态,航速,航向," +
            "经度,纬度,能见度,真实风速,真实风向,海拔高度,粉尘浓度,PM1.0,PM10," +
            "UV辐射,UV辐射指数,照度,日辐射量,太阳辐射功率")
    writer.newLine()

    val snapshot = readBufferedRecords(startTime, endTime)
    val stats = writeCsvRows(writer, snapshot, startTime, endTime)

    // Elapsed time counts from the caller's exportStart, not from entry here.
    val totalElapsed = System.currentTimeMillis() - exportStart
    Log2.info(
        "CSV 导出完成 ✓ | 总行数=${stats.totalRows} (Room=${stats.roomRows}, MMKV=${stats.mmkvRows}) | " +
                "分页查询=${stats.pageQueries} 次 | 总耗时=${totalElapsed}ms",
        "MetRepo"
    )
}
