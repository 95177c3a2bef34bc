package aidl;

import android.os.IInterface;

/**
 * The AIDL interface com.siyi.udpservice.ISerialAidlInterface of the vendor's UDP service
 * (com.siyi.udpservice/.UdpService), whose transaction 1 is switchUdpSerialPort(boolean).
 * UdpServiceHelper only uses it as the type of its binder (a local implementation or SerialAidlProxy).
 */
public interface ISerialAidlInterface extends IInterface {
}
