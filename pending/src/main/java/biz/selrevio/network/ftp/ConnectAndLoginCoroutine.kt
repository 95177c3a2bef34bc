package biz.selrevio.network.ftp

import java.net.InetSocketAddress

import m9.x_2

import za.f_2

class ConnectAndLoginCoroutine(
    private val owner: FtpClient2
) {
    fun invoke(): Result<Unit> = try {
        owner.ftpClient.run {
            val socketAddress = InetSocketAddress(owner.host, owner.port)
            a = d.createSocket()
            a.connect(socketAddress, f)
            i() // Finish connection setup on the open socket
        }

        // Determine login credentials: anonymous vs user/password
        val user: String? = owner.username
        val pass: String? = owner.password

        // A null or empty value in either field falls back to anonymous login.
        val loginSuccess: Boolean = if (user.isNullOrEmpty() || pass.isNullOrEmpty()) {
            // Anonymous login
            owner.ftpClient.run { m("anonymous", "guest@example.com") }
        } else {
            // Non-anonymous login
            owner.ftpClient.run { m(user, pass) }
        }

        // On a rejected login active stays unchanged, so downloads keep refusing.
        if (!loginSuccess) return Result.failure(kotlin.Exception("FTP login failed"))

        // Set data connection mode 2 and reset its host and port, then set binary type ("I")
        owner.ftpClient.run { s = 2; v = null; u = -1; if (x_2.o1(h(f_2.TYPE, "I"))) w = 2 }

        // Set only after connect and login both succeed; exceptions skip this line.
        owner.active = true
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
