package images

/**
 * Written for the rebuild (missing from the first commit): the first-screen (start page) image the
 * server offers, as AppResourceApi reads it; HomeViewModel stores its [url] as the start page url.
 */
data class CacheImageData(
    val url: String? = null,
)
