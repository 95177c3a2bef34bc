/*
 * Wraps one Apache Commons Net FTPClient for a single host. Call connect first: it logs in and
 * switches to binary mode, and every later call reuses that shared connection. The suspend methods
 * run on Dispatchers.IO, and most of them return a Result so that failures do not throw. Downloads
 * walk the remote tree recursively into local folders and report per-file percent progress. cancel
 * can be called from another thread and stops a running download through the shared cancelled
 * flag.
 */
package biz.selrevio.network.ftp

import app.log.Log2
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPCmd

class FtpClient2 (
    val host : String,
    val username : String?,
    val password : String?,
    val port : Int
) : FtpClient {

    /**
     * Set to true only at the end of a successful connect; nothing here sets it back.
     */
    var active = false

    val ftpClient = FTPClient()

    /**
     * Atomic so a cancel from another thread is seen by the download loop; nothing here clears it,
     * so later downloads return at once.
     */
    val cancelled = AtomicBoolean(false)

    /**
     * Sets the flag before sending ABOR, so the loop stops at its next check even if the command
     * throws, which is only logged.
     */
    fun cancel() {
        cancelled.set(true)
        try {
            ftpClient.sendCommand(FTPCmd.ABOR)
        } catch (e : Exception){
            Log2.debug("cancelDownload exception: ${e.message}", "FtpClient")
        }
    }

    /**
     * The Result holds the server's numeric reply code from sendCommand.
     */
    suspend fun execute(command : String) = withContext(Dispatchers.IO){
        runCatching { ftpClient.sendCommand(command) }
    }

    suspend fun connect() = withContext(Dispatchers.IO){
        runCatching {
            ftpClient.connect(host, port)
            // Login is skipped unless both credentials are non-null; a refused login becomes a
            // failed Result.
            if (username != null && password != null) {
                if (!ftpClient.login(username, password)) {
                    throw Exception("FTP login failed")
                }
            }
            // Files go as binary: the default ASCII type rewrites line ends in firmware images.
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)
            active = true
        }
    }

    /**
     * Depth-first, so a folder's children are deleted before its RMD is sent, because servers
     * refuse to remove a non-empty folder; listings without entries throw from the null assertion.
     */
    fun deleteRecursively(path : String) {
        val files = ftpClient.listFiles(path)!!
        for (file in files){
            // Without this skip the recursion would revisit the same or parent folder.
            if(file.name == "." ||  file.name == "..")
                continue
            val filePath = "$path/${file.name}"
            if (file.isDirectory()) {
                // first delete all the files that are children in folder
                deleteRecursively(filePath)
                //then delete folder
                ftpClient.sendCommand(FTPCmd.RMD, filePath)
            } else if(file.isFile){
                ftpClient.sendCommand(FTPCmd.DELE, filePath)
            }
        }
    }

    /**
     * Treats remoteFilePath as a folder whose entries are copied under localFilePath; callback
     * gets file name, percent and size.
     */
    suspend fun downloadFile(
        remoteFilePath : String,
        localFilePath : String,
        callback: ((String, Int, Long) -> Unit)?
    ) = withContext(Dispatchers.IO){
        runCatching { downloadDirectory(remoteFilePath, localFilePath, callback) }
    }

    fun downloadDirectory(
        sourceDir : String,
        destDir : String,
        callback: ((String, Int, Long) -> Unit)?
    ) {
        if(cancelled.get())
            return

        val dirFiles = ftpClient.listFiles(sourceDir)!!
        for (file in dirFiles) {
            if(cancelled.get())
                return

            if(file.name == "." || file.name == "..")
                continue

            // A name like "a/b" is skipped, so every write lands directly inside destDir.
            if(!isSinglePathComponent(file.name))
                continue

            val sourcePath = sourceDir + "/" + file.name
            val destPath = destDir + "/" + file.name
            if(file.isDirectory) {
                // Created before recursing, so empty remote folders still appear locally.
                File(destPath).mkdirs()
                downloadDirectory(sourcePath, destPath, callback)
            } else if(file.isFile) {
                // Size comes from the listing and is the divisor for progress.
                val size = file.size
                val fileName = file.name
                if(cancelled.get())
                    return

                val localFile = File(destPath)
                localFile.parentFile?.mkdirs()
                FileOutputStream(localFile).use { outputStream ->
                    val remoteInputStream = ftpClient.retrieveFileStream(sourcePath) ?: throw Exception("Failed to open input stream for $sourcePath")

                    remoteInputStream.use { inputStream ->
                        var total = 0L
                        val buff = ByteArray(4096)
                        var bytesRead: Int

                        while (inputStream.read(buff).also { bytesRead = it } != -1) {
                            // This return leaves only the current level; parent levels see the
                            // flag at their next check and return too, and completePendingCommand
                            // is not called.
                            if(cancelled.get()){
                                inputStream.close()
                                outputStream.close()
                                ftpClient.sendCommand(FTPCmd.ABOR)
                                return
                            }

                            outputStream.write(buff, 0, bytesRead)
                            total += bytesRead
                            if(size > 0 && callback != null) {
                                // Multiplying before dividing keeps precision: 2048 of 8192 bytes
                                // gives 204800 / 8192 = 25. The size > 0 check avoids dividing by
                                // zero.
                                val totalIndex = ((total * 100) / size).toInt()
                                callback(fileName, totalIndex, size)
                            }
                        }

                        // Reads the server's transfer-complete reply, which must come before the
                        // next command on this connection.
                        ftpClient.completePendingCommand()
                    }
                }
            }
        }
    }

    /**
     * Changes the server's working directory; the reply comes back as a Result.
     */
    suspend fun changeDirectory(path : String) = withContext(Dispatchers.IO){
        // A path the server refuses gives a successful Result carrying false, not a failure.
        runCatching { ftpClient.changeWorkingDirectory(path) }
    }

    /**
     * Stores the local file under its own name in the working directory (UploadFileCoroutine);
     * the Result holds the lowercase hex MD5 of the bytes sent.
     */
    suspend fun uploadFile(
        localPath : String,
        onProgress : ((Int, Long) -> Unit)? = null
    ) = withContext(Dispatchers.IO){
        // Passes this client in; the returned value is whatever invoke returns, with no
        // runCatching here.
        UploadFileCoroutine(localPath, this@FtpClient2, onProgress).invoke()
    }

    /**
     * Checks both the remote '/' and the local separator, for example '\\' on Windows.
     */
    private fun isSinglePathComponent(name : String) : Boolean =
        !name.contains('/') && !name.contains(File.separatorChar)

    suspend fun listFiles(
        path : String,
        listener : (Int, Long) -> Unit
    ) = withContext(Dispatchers.IO){
        runCatching { ftpClient.listFiles(path).toList() }
    }
}
