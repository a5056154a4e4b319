package unnamed;

import java.util.Arrays;

/**
 * Keeps the full bytes; the superclass receives only the first 25 of them.
 */
public final class FixedBytesPayload extends BytePayload {
    public final byte[] data;

    public FixedBytesPayload(byte[] data) {
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }
}
