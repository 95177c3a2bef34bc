package messages

/**
 * Written for the rebuild (missing from the first commit): the kind of a DroneCAN message carried over MAVLink, as
 * the ESC service's switch tables (MessageTypeSwitchMap, EscMessageTypeMap) list them, in their order. The code
 * names only these constants; UN_KNOW is any other message.
 */
enum class MessageType {
    NODE_STATUS,
    NODE_INFO,
    BEGIN_FIRMWARE_UPDATE,
    FILE_READ,
    UN_KNOW,
}
