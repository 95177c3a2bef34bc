package biz.selrevio.port;

/**
 * Interface defining communication methods for a port.
 */
public interface PortCommunication {

    /**
     * Writes the given data to the port.
     *
     * @param data The data to be written to the port.
     */
    void write(byte[] data);

    /**
     * Reads data from the port into the given buffer.
     *
     * @param buffer The buffer to store the read data.
     * @return The number of bytes read.
     */
    int read(byte[] buffer);

    /**
     * Closes the communication with the port.
     */
    void close();

}
