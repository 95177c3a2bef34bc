package camera

/** The task of an AI model to install on the camera. */
enum class AIModelTaskType(val value: Int) {
    LICENSE_PLATE(0)
}
