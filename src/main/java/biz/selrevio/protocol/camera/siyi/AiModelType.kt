package biz.selrevio.protocol.camera.siyi

/**
 * The camera's AI inference platform (the AI model API's "inferencePlatform"). The three entries are those the API's
 * exhaustive `when` covers, in its order; their codes are placeholders in declaration order.
 */
enum class AiModelType(val value: Int) {
    UNDEFINED(0),
    AI_TYPE_SIGMA_STAR_369(1),
    AI_TYPE_HS(2)
}
