package errors

/**
 * Result codes of the web API's ResponseData (sign-in, activation, upgrades, missions), and the two
 * the app sets itself when a request fails (ERROR) or times out (INTENT_TIMEOUT). SUCCESS is the
 * 200 the APIs compare with and UNAUTHORIZED is HTTP's 401; the other values are not shown by the
 * first commit and are distinct placeholders (README, "Values the first commit does not show").
 */
enum class ErrorCode(val code: Int) {
    SUCCESS(200),
    UNAUTHORIZED(401),
    ERROR(-1),
    INTENT_TIMEOUT(-2),
    USERNAME_PASSWORD_ERROR(1001),
    USER_ALREADY_EXIST(1002),
    PHONE_EMAIL_NOT_REGISTER(1003),
    REQUEST_TO_REGISTER(1004),
    VERIFY_CODE_ERROR(1005),
    VERIFY_CODE_EXPIRED(1006),
    VERIFY_CODE_FREQUENT(1007),
    CURRENT_VERSION_ALREADY_LATEST(2001),
    CURRENT_DEVICE_NOT_EXIST(2002),
    MISSION_MAX_SIZE_LIMIT(3001),
    UOM_REQUEST_PARAM_ERROR(4001),
    UOM_BAD_REQUEST(4002),
    UOM_REQUEST_TOO_FREQUENT(4003),
    UOM_REGISTRATION_STATUS_NOT_NORMAL(4004),
    UOM_TOKEN_NOT_FOUND(4005),
    UOM_DEVICE_NOT_ACTIVE_CANNOT_DEACTIVATE(4006),
    UOM_REGISTRATION_STATUS_NOT_NORMAL_CANNOT_DEACTIVATE(4007),
    UOM_ILLEGAL_STATUS(4008),
}
