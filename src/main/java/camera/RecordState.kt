package camera

/**
 * Written for the rebuild (missing from the first commit): the record state byte of the camera's
 * record status reply (0x80), which the control parser matches by position: 0 not recording,
 * 1 recording, 2 no TF card, 3 TF card error. The parser counts the card as available unless the
 * state is NO_TFCARD or TFCARD_ERROR.
 */
enum class RecordState {
    OFF,
    ON,
    NO_TFCARD,
    TFCARD_ERROR,
}
