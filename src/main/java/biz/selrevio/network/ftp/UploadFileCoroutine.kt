package biz.selrevio.network.ftp

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest

import app.log.Log2


class UploadFileCoroutine(
    private val localPath: String,
    private val owner: FtpClient2,
    private val onProgress: ((Int, Long) -> Unit)?
) {
    fun invoke(): Result<String> {
        try {
            val file = File(localPath)
            // A missing file reports length 0; opening its input stream then throws
            // FileNotFoundException, caught below.
            val fileSize = file.length()
            // The digest covers exactly the bytes written to the data stream, in order.
            val md5Digest = MessageDigest.getInstance("MD5")

            // Set data connection mode 2 and reset its host and port
            owner.ftpClient.run { enterLocalPassiveMode() }

            Log2.debug("Current FTP Dir: ${owner.ftpClient.printWorkingDirectory()}", "FtpClient")

            // Confirm the local file can be opened before the data connection exists
            file.inputStream().close()

            // Open data connection for STORE command; file type 0 (ASCII) gets a buffered, wrapped
            // stream, other types write to the socket directly
            val socketStream: OutputStream = owner.ftpClient.storeFileStream(file.name)
                ?: return Result.failure(IOException("FTP upload failed. Response: ${owner.ftpClient.replyString}"))
            socketStream.use { out ->
                file.inputStream().use { input: InputStream ->
                    val buffer = ByteArray(4096)
                    var bytesReadTotal = 0L
                    var bytesRead: Int
                    // The assignment inside also keeps bytesRead for the three uses below; an
                    // empty file never enters the loop, so fileSize is never divided here as zero.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        md5Digest.update(buffer, 0, bytesRead)
                        out.write(buffer, 0, bytesRead)
                        bytesReadTotal += bytesRead
                        // Report progress
                        val percent = (bytesReadTotal * 100 / fileSize).toInt()
                        // Integer division truncates: 8192 of 20000 bytes gives 40, not 41.
                        onProgress?.invoke(percent, fileSize)
                    }
                    out.flush()
                }
            }
            // Check the server reply that ends the transfer
            return if (owner.ftpClient.completePendingCommand()) {
                // Compute hex MD5 checksum
                val hashBytes = md5Digest.digest()
                // Sixteen MD5 bytes become 32 lowercase hex characters.
                val hexString = hashBytes.joinToString("", transform = HexByteFormatter).lowercase()
                Log2.debug("uploadFile complete", "FtpClient")
                Result.success(hexString)
            } else {
                Log2.debug("FTP upload failed. Response: ${owner.ftpClient.replyString}", "FtpClient")
                Result.failure(IOException("FTP upload failed. Response: ${owner.ftpClient.replyString}"))
            }
        } catch (e: IOException) {
            Log2.debug("uploadFile exception:" + e.message, "FtpClient")
            return Result.failure(e)
        }
    }
}
