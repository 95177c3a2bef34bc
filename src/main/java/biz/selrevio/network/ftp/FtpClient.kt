package biz.selrevio.network.ftp

/**
 * The type the debug screen keeps its FTP connections as; FtpClient2 is the implementation.
 */
interface FtpClient
