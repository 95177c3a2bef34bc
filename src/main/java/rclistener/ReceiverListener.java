package rclistener;

/**
 * Told by the remote controller when its receiver push arrives (see RcuController.notifyReceiver).
 */
public interface ReceiverListener {
    void onReceiver(boolean value);
}
