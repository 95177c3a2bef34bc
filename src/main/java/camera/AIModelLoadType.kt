package camera

/** Where an AI model to install comes from: the camera's built-in model or a package fetched online. */
enum class AIModelLoadType(val value: Int) {
    BUILT_IN(0),
    ONLINE(1)
}
