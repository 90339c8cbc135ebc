/*
 * Checks that a SegmentedBytes over a three-segment chain behaves like a flat BaseBytes of the
 * same content when read whole, read one byte at a time, compared both ways, hashed,
 * range-compared across segment borders and written into a new chain.
 */
package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SegmentedBytesTest {

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void readsSevenBytesAcrossThreeSegments() {
        // "abc", then "defgh" read from position 2 of its array, then "ij"; 7 bytes are taken.
        SegmentChain chain = new SegmentChain();
        new BaseBytes(bytes("abc")).write(chain);
        // The middle segment is pushed by hand at the chain's tail, and its 5 bytes, positions 2
        // to 7 of its array, are added to size by hand, so the chain counts 3 + 5 + 2 = 10 bytes.
        chain.head.prev.push(new ChunkNode(bytes("--defgh"), 2, 7));
        chain.size += 5;
        new BaseBytes(bytes("ij")).write(chain);
        // Only the first 7 of the 10 bytes belong to the view, so "h" and "ij" fall outside it.
        SegmentedBytes segmented = new SegmentedBytes(chain, 7);
        BaseBytes flat = new BaseBytes(bytes("abcdefg"));

        assertArrayEquals(bytes("abcdefg"), segmented.toByteArray());
        assertEquals('e', segmented.getByte(4));
        assertTrue(segmented.equals(flat));
        assertTrue(flat.equals(segmented));
        assertFalse(segmented.equals(new BaseBytes(bytes("abcdefh"))));
        assertEquals(flat.hashCode(), segmented.hashCode());
        // The view from offset 2 against bytes 1 to 4 of the array: "cdef" spans the first and
        // second segments.
        assertTrue(segmented.rangeEquals(2, bytes("xcdefx"), 1, 4));
        assertFalse(segmented.rangeEquals(2, bytes("cdex"), 0, 4));
        // Offset 5 plus 3 bytes runs past the 7-byte length, so the result is false even though
        // the chain holds "fgh" there.
        assertFalse(segmented.rangeEquals(5, bytes("fgh"), 0, 3));

        SegmentChain copy = new SegmentChain();
        segmented.write(copy);
        // Writing copies only the view's 7 bytes, not the chain's 10.
        assertEquals(7, copy.size);
        assertEquals(flat, new SegmentedBytes(copy, 7));
    }
}
