/*
 * Creates remoteDir through the owner's FTP client and maps a thrown exception to Result.failure,
 * otherwise Result.success.
 */
package biz.selrevio.network.ftp

class MakeDirectoryCoroutine(
    private val owner: FtpClient2,
    private val remoteDir: String
) {
    fun invoke(): Result<Unit> = try {
        owner.run { ftpClient.makeDirectory(remoteDir); }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
