/*
 * Runs the owner's downloadDirectory inside a Result, so that any thrown Exception becomes a
 * failure and is not propagated.
 */
package biz.selrevio.network.ftp

class DownloadFileCoroutine(
    private val owner: FtpClient2,
    private val remoteDir: String,
    private val localDir: String,
    private val onProgress: ((String, Int, Long) -> Unit)?
) {
    fun invoke(): Result<Unit> {
        // Reset cancellation state
        owner.cancelled.set(false)
        // This check comes after the reset, so even a refused call clears an earlier cancellation.
        if (!owner.active) return Result.failure(Exception("FTP not connected"))
        return try {
            // Download the remote directory into the local one
            owner.downloadDirectory(remoteDir, localDir, onProgress)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
