/* Stand-in for the mobile ads SDK's protobuf ByteString: h = size, e = the byte at an index. */
package p6;

public final class r6_2 {
    private final byte[] bytes;

    public r6_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int h() {
        return bytes.length;
    }

    public byte e(int index) {
        return bytes[index];
    }
}
