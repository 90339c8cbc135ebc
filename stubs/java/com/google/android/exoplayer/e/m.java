// Stand-in for ExoPlayer 1.x's util.ParsableByteArray under its obfuscated name
// com.google.android.exoplayer.e.m: reads data from a position that moves forward.
package com.google.android.exoplayer.e;

public final class m {
    private final byte[] a;
    private int b;

    public m(byte[] data) {
        this.a = data;
    }

    // skipBytes
    public void c(int bytes) {
        b += bytes;
    }

    /**
     * readUTF8EncodedLong: a value of up to 36 bits written the way UTF-8 writes a code point (as
     * in FLAC frame numbers). The count of leading one bits in the first byte gives the length,
     * each following byte is 10xxxxxx and adds six bits.
     */
    public long w() {
        int first = a[b] & 0xff;
        int length = Integer.numberOfLeadingZeros(~first << 24);
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & (0x7f >> length);
        for (int i = 1; i < length; i++) {
            int next = a[b + i] & 0xff;
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3f);
        }
        b += Math.max(length, 1);
        return value;
    }
}
