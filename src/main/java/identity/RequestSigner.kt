package identity

/**
 * Written for the rebuild (missing from the first commit): the UOM identity the server hands out
 * (UomIdentityApi decrypts it from the reply and keeps it in the preferences): the user's [uid] and
 * its [code]. Blank values mean no identity.
 */
data class RequestSigner(
    val uid: String = "",
    val code: String = "",
)
