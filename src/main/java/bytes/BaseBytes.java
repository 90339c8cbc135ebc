package bytes;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An immutable string of bytes held in one array, with its text forms. SegmentedBytes overrides
 * every member to read its chunks instead.
 */
class BaseBytes {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    final byte[] data;
    // 0 until hashCode has computed it.
    transient int hash;

    BaseBytes(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, Charset.forName("UTF-8"));
    }

    public String base64() {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            result[2 * i] = HEX_DIGITS[(data[i] >> 4) & 0xf];
            result[2 * i + 1] = HEX_DIGITS[data[i] & 0xf];
        }
        return new String(result);
    }

    /**
     * Only A-Z change; this is returned itself when it has none.
     */
    public BaseBytes toAsciiLowercase() {
        byte[] lower = null;
        for (int i = 0; i < data.length; i++) {
            if (data[i] >= 'A' && data[i] <= 'Z') {
                if (lower == null) {
                    lower = data.clone();
                }
                lower[i] = (byte) (data[i] - 'A' + 'a');
            }
        }
        return lower == null ? this : new BaseBytes(lower);
    }

    public BaseBytes substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex) {
            throw new IllegalArgumentException("substring(" + beginIndex + ", " + endIndex + ") of " + data.length);
        }
        if (beginIndex == 0 && endIndex == data.length) {
            return this;
        }
        return new BaseBytes(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    // Appends one node that shares data to the end of chain.
    void write(SegmentChain chain) {
        ChunkNode node = new ChunkNode(data, 0, data.length);
        if (chain.head == null) {
            chain.head = node.prev = node.next = node;
        } else {
            chain.head.prev.push(node);
        }
        chain.size += data.length;
    }

    // Arguments out of range give false.
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && ByteUtil.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override public boolean equals(Object o) {
        return o == this || o instanceof BaseBytes && ((BaseBytes) o).size() == data.length
                && ((BaseBytes) o).rangeEquals(0, data, 0, data.length);
    }

    // Arrays.hashCode of the bytes, the formula SegmentedBytes repeats over its chunks.
    @Override public int hashCode() {
        int result = hash;
        return result != 0 ? result : (hash = Arrays.hashCode(data));
    }

    @Override public String toString() {
        return "[hex=" + hex() + "]";
    }
}
