package app.camera

enum class SetResult {
    COUNTRY_CODE_MISMATCH;

    /**
     * The result byte of the camera's set reply (0xf1, sub-command 0) this entry stands for, as
     * the control parser looks it up. No file of the first commit gives the byte, so none is known
     * (-1) and no reply maps to an entry.
     */
    val value: Int get() = -1
}
