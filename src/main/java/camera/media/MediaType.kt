package camera.media

/**
 * The camera's media kinds. The ordinal is the "media_type" value of the camera's media HTTP API
 * (0 photos, 1 videos).
 */
enum class MediaType {
    PHOTO,
    VIDEO
}
