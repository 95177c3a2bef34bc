package biz.selrevio.network.ftp

import java.net.InetSocketAddress

import org.apache.commons.net.ftp.FTP

class ConnectAndLoginCoroutine(
    private val owner: FtpClient2
) {
    fun invoke(): Result<Unit> { return try {
        owner.ftpClient.run {
            val socketAddress = InetSocketAddress(owner.host, owner.port)
            connect(socketAddress.address, socketAddress.port)
        }

        // Determine login credentials: anonymous vs user/password
        val user: String? = owner.username
        val pass: String? = owner.password

        // A null or empty value in either field falls back to anonymous login.
        val loginSuccess: Boolean = if (user.isNullOrEmpty() || pass.isNullOrEmpty()) {
            // Anonymous login
            owner.ftpClient.run { login("anonymous", "guest@example.com") }
        } else {
            // Non-anonymous login
            owner.ftpClient.run { login(user, pass) }
        }

        // On a rejected login active stays unchanged, so downloads keep refusing.
        if (!loginSuccess) return Result.failure(kotlin.Exception("FTP login failed"))

        // Set data connection mode 2 and reset its host and port, then set binary type ("I")
        owner.ftpClient.run { enterLocalPassiveMode(); setFileType(FTP.BINARY_FILE_TYPE) }

        // Set only after connect and login both succeed; exceptions skip this line.
        owner.active = true
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    } }
}
