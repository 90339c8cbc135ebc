// Stand-in for ExoPlayer 1.x's util.ParsableByteArray: reads data from a position that moves
// forward.
package com.google.android.exoplayer.util;

public final class ParsableByteArray {
    private final byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    /**
     * A value of up to 36 bits written the way UTF-8 writes a code point (as in FLAC frame
     * numbers). The count of leading one bits in the first byte gives the length, each following
     * byte is 10xxxxxx and adds six bits.
     */
    public long readUTF8EncodedLong() {
        int first = data[position] & 0xff;
        int length = Integer.numberOfLeadingZeros(~first << 24);
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & (0x7f >> length);
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xff;
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3f);
        }
        position += Math.max(length, 1);
        return value;
    }
}
