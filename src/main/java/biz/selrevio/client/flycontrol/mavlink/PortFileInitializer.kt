/*
 * Puts a new reader and writer for filePath into the holder. If the reader's file already exists,
 * it deletes the writer's file; both were built from filePath.
 */
package biz.selrevio.client.flycontrol.mavlink

import biz.selrevio.port.FileReader
import biz.selrevio.port.FileWriter2

internal class PortFileInitializer(val holder: FileReaderWriterHolder, val filePath: String) {

    suspend operator fun invoke() {
        holder.fileReader = FileReader(filePath)
        holder.fileWriter = FileWriter2(filePath)
        val file = (holder.fileReader as FileReader).file
        if (file.exists()) {
            val fileWriter = holder.fileWriter as FileWriter2
            fileWriter.file.delete()
        }
    }

}
