/*
 * Drains eventChannel into the current file and opens a new file once lastSaveTime, which counts
 * the bytes written to the current file, exceeds maxFileSize.
 */
package biz.selrevio.core.flycontrol.controller.telemetry

import biz.selrevio.port.FileWriter2

suspend fun TLogSaver.writeLoop() {

    for (data in eventChannel) {
        if (lastSaveTime > maxFileSize) {
            val fileName = createFileName()
            (fileWriter as FileWriter2?)?.close()
            fileWriter = FileWriter2(fileName)
            lastSaveTime = data.size.toLong()
            (fileWriter as FileWriter2?)?.stream?.write(data)
        } else {
            (fileWriter as FileWriter2?)?.stream?.write(data)
            lastSaveTime += data.size
        }
    }
}
