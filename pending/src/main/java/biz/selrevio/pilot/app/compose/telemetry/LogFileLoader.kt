/*
 * Prepares a telemetry log for playback. It pauses, reports an analytics event, creates a
 * TelemetryController, reads the first and last frame timestamps into the playback range, then
 * launches the playback coroutine. The file reads block the caller's thread. Only EOFException is
 * caught, so other read errors propagate out of LogFileLoader.
 */
package biz.selrevio.pilot.app.compose.telemetry

import biz.selrevio.client.flycontrol.mavlink.MavFrameConnection
import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController
import biz.selrevio.pilot.app.viewmodels.TelemetryLaunchCoroutine
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import common.viewModelScope
import mavlink.siyi.CustomDialect
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.internal.c_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.openFileChannel

suspend fun LogFileLoader(filePath: String, viewModel: TelemetryViewModel) {
    // A blank path does nothing: no state change, no event and no controller.
    if (filePath.isNotBlank()) {
        val file = File(filePath)
        viewModel.requirePlayState(file.absolutePath)
    }
}

private fun TelemetryViewModel.requirePlayState(filePath: String) {
    mutablePlaying.update { false }
    // A missing file is reported with a size of 0 rather than failing.
    val fileSize = File(filePath).let { file ->
        if (file.exists()) file.length() else 0L
    }
    playStartTimeMillis = System.currentTimeMillis()
    eventReportHandler.report(
        AppEvent.AnalyticsEvent(
            params = mapOf(
                "logFormat" to "ULog",
                "logFileSize" to fileSize
            )
        ),
        AppEvent.EventType.TELEMETRY_LOG_PLAY_START.value
    )
    // Replaces any earlier controller. The timestamp lookup below reads the file through this
    // controller's name.
    telemetryController = TelemetryController(filePath)
    internalGetTlogStartEndTime(filePath)
}

private fun TelemetryViewModel.internalGetTlogStartEndTime(filePath: String) {

    fun File.findStartTimestamp(): Long? {
        FileInputStream(this).use {
            val mavFrameConnection = MavFrameConnection(c_2.j(c_2.O(it)), it, CustomDialect)
            // 读取日志文件的开始时间
            return try {
                // Only the first frame is read. An empty or truncated file hits EOF and gives a
                // null start.
                val frame = mavFrameConnection.readTimestampedFrame()
                frame.timestamp
            } catch (e: EOFException) {
                null
            } finally {
                mavFrameConnection.close()
            }
        }
    }

    fun File.findEndTimestamp(): Long? {
        val fileLength = this.length()
        // 判断文件长度 只保留 10kb
        val tailSize = 1024 * 10
        // Reads at most the last 10240 bytes. A 50000-byte file is read from offset 39760, while a
        // 3000-byte file is read whole from 0.
        val startOffset = if (fileLength > tailSize) fileLength - tailSize else 0L
        return RandomAccessFile(this, "r").use { raf ->
            // 一次性读取
            raf.seek(startOffset)
            val tailBytes = ByteArray((fileLength - startOffset).toInt())
            raf.readFully(tailBytes)

            ByteArrayInputStream(tailBytes).use {
                val mavFrameConnection = MavFrameConnection(c_2.j(c_2.O(it)), it, CustomDialect)
                var lastFrameTimestamp: Long? = null
                try {
                    // Keeps overwriting the timestamp until EOF. The result is the timestamp of
                    // the last complete frame in the tail, or null if none was parsed.
                    while (true) {
                        val frame = mavFrameConnection.readTimestampedFrame()
                        lastFrameTimestamp = frame.timestamp
                    }
                } catch (e: EOFException) {
                    //等待解析完成！判断最后一个timestamps -> endTime
                } finally {
                    mavFrameConnection.close()
                }
                // This return leaves findEndTimestamp from inside the use blocks, which still
                // close both streams.
                return lastFrameTimestamp
            }
        }
    }
    // The result is null when there is no controller. Each side of the pair can also be null on
    // its own.
    val res = telemetryController?.let {
        val telemetryFile = openFileChannel(it.name).file
        //0秒第一帧数据时间
        val startTimestamp = telemetryFile.findStartTimestamp()
        //最后一帧数据时间
        val endTimestamp = telemetryFile.findEndTimestamp()
        Pair(startTimestamp, endTimestamp)
    }

    mutablePlaybackRange.update {
        res
    }

    telemetryController?.let {
        viewModelScope.launch(block = TelemetryLaunchCoroutine(this, it, null))
    }
}
