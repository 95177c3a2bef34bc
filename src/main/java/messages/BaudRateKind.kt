package messages

/**
 * Written for the rebuild (missing from the first commit): the SERIALn_BAUD codes that ParameterController writes and reads back
 * (getSerialBaud / writeSerialBaud compare [value] with the parameter). The code shows neither the constants nor
 * their order; these are ArduPilot's SERIALn_BAUD values.
 */
enum class BaudRateKind(val value: Int) {
    BAUD_1200(1), BAUD_2400(2), BAUD_4800(4), BAUD_9600(9), BAUD_19200(19), BAUD_38400(38), BAUD_57600(57),
    BAUD_111100(111), BAUD_115200(115), BAUD_230400(230), BAUD_256000(256), BAUD_460800(460), BAUD_500000(500),
    BAUD_921600(921), BAUD_1500000(1500), BAUD_2000000(2000),
}
