package app.camera

/**
 * The camera's result of loading a custom AI model (the reply 0xAE), read by ordinal. The first commit names none of
 * its results.
 */
enum class ModelLoadResult
