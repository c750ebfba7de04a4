/*
 * Holds a byte array together with a count and a boolean flag, all set once by the constructor.
 */
package app.profile;

public final class EncodedData {
    public final int count;
    public final byte[] data;
    public final boolean flag;

    public EncodedData(byte[] data, int count, boolean flag) {
        this.count = count;
        this.data = data;
        this.flag = flag;
    }
}
