/*
 * Holds the given array by reference, so callers can still change its bytes.
 */
package unnamed;

/** A payload of bytes. */
public class BytePayload {
    public final byte[] bytes;

    public BytePayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
