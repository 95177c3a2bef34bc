package app.transfer

/**
 * Written for the rebuild (missing from the first commit): how a TransFileConfig moves the file.
 * Only FTP is named by the code (the SIYI upload takes its FTP path for it).
 */
enum class FileTransType {
    FTP,
}
