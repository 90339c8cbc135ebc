/*
 * Exposes the first byteCount bytes of a segment chain as an immutable byte string without copying
 * them. The constructor walks the chain twice: once to count segments, then again to record each
 * segment's array, start position and cumulative end offset and to flag the segment shared. Reads
 * find their chunk by binary search over the end offsets. Bulk operations walk the chunks in
 * order, and text conversions go through a flat copy.
 */
package bytes;

import java.util.Arrays;

/**
 * An immutable byte string backed by the data arrays of a chain's segments. The arrays are
 * shared with the chain instead of being copied.
 */
final class SegmentedBytes extends BaseBytes {
    private transient byte[][] chunks;
    // First half: cumulative end offset of each chunk. Second half: start position in each chunk.
    private transient int[] offsets;

    SegmentedBytes(SegmentChain chain, int byteCount) {
        super(null);
        int offset = 0;
        ByteUtil.checkOffsetAndCount(chain.size, 0L, byteCount);

        // Walk the chain summing segment sizes.
        int segmentCount = 0;
        for (ChunkNode s = chain.head; offset < byteCount; s = s.next) {
            // Every included segment must hold at least one byte, so the end offsets strictly
            // increase.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        chunks = new byte[segmentCount][];
        offsets = new int[segmentCount * 2];
        // Collect segment arrays and calculate offsets.
        offset = 0;
        segmentCount = 0;
        for (ChunkNode s = chain.head; offset < byteCount; s = s.next) {
            chunks[segmentCount] = s.data;
            offset += s.limit - s.pos;
            // Only the last included segment can overshoot, and clamping keeps the final end
            // offset, and so size(), equal to byteCount.
            if (offset > byteCount) {
                // s contains the end of data in the SegmentChain.
                offset = byteCount;
            }
            offsets[segmentCount] = offset;
            offsets[chunks.length + segmentCount] = s.pos;
            // Mark the segment as shared.
            s.shared = true;
            segmentCount++;
        }
    }

    @Override public final String utf8() {
        return toByteString().utf8();
    }
    @Override public final String base64() {
        return toByteString().base64();
    }
    @Override public final String hex() {
        return toByteString().hex();
    }
    @Override public final BaseBytes toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }
    @Override public final BaseBytes substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override public final byte getByte(int pos) {
        // pos is bounds-checked against size() first. Example with {3, 6, 2, 0}: pos 4 falls in
        // chunk 1, whose logical start is 3 and array start is 0, so the byte read is
        // chunks[1][1].
        ByteUtil.checkOffsetAndCount(offsets[chunks.length - 1], pos, 1L);
        int segment = segment(pos);
        int segmentOffset = (segment == 0 ? 0 : offsets[segment - 1]);
        int segmentPos = offsets[chunks.length + segment];
        return chunks[segment][(pos - segmentOffset) + segmentPos];
    }

    /**
     * @param pos the byte position.
     * @return the segment's index which the {@code pos} is in.
     */
    private int segment(int pos) {
        // Searches only the end-offset half, for pos + 1, because end offsets are exclusive. With
        // ends {3, 6}, pos 3 searches 4, misses with insertion point 1 and lands in chunk 1, while
        // pos 2 searches 3 and hits chunk 0.
        int i = Arrays.binarySearch(offsets, 0, chunks.length, pos + 1);
        // A miss returns -(insertion point) - 1, and ~ turns that back into the insertion point.
        return i < 0 ? ~i : i;
    }

    @Override public final int size() {
        return offsets[chunks.length - 1];
    }

    @Override public final byte[] toByteArray() {
        byte[] result = new byte[offsets[chunks.length - 1]];
        int byteCount = 0;
        for (int s = 0, chunkCount = chunks.length; s < chunkCount; s++) {
            int segmentPos = offsets[chunkCount + s];
            int nextSegmentOffset = offsets[s];
            // Each chunk contributes its end offset minus the previous one, copied from its
            // recorded start position.
            System.arraycopy(chunks[s], segmentPos, result, byteCount, nextSegmentOffset - byteCount);
            byteCount = nextSegmentOffset;
        }
        return result;
    }

    @Override final void write(SegmentChain buffer) {
        // Append a segment for each chunk to the chain.
        int offset = 0;
        for (int s = 0, chunkCount = chunks.length; s < chunkCount; s++) {
            int segmentPos = offsets[chunkCount + s];
            int nextSegmentOffset = offsets[s];
            // The new nodes share the arrays, and each limit is the chunk's start plus its length.
            ChunkNode segment = new ChunkNode(chunks[s], segmentPos, segmentPos + nextSegmentOffset - offset);
            if (buffer.head == null) {
                // An empty buffer gets a one-node ring whose prev and next point to the node
                // itself. Later nodes are pushed after the tail, head.prev.
                buffer.head = segment.prev = segment.next = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            offset = nextSegmentOffset;
        }
        buffer.size += offset;
    }

    @Override public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {

        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        for (int s = segment(offset); byteCount > 0; s++) {
            int segmentOffset = (s == 0 ? 0 : offsets[s - 1]);
            int chunkPos = offset - segmentOffset + offsets[chunks.length + s];
            // The second operand reduces to offsets[s] - offset, the bytes left in chunk s, so
            // each step stops at a chunk boundary or at the end of the range.
            int minLength = Math.min(byteCount, (offsets[s] - segmentOffset) + segmentOffset - offset);
            byte[] seg = chunks[s];
            if (!ByteUtil.arrayRangeEquals(seg, chunkPos, other, otherOffset, minLength)) {
                return false;
            }
            offset += minLength;
            otherOffset += minLength;
            byteCount -= minLength;
        }
        return true;
    }

    private BaseBytes toByteString() {
        return new BaseBytes(toByteArray());
    }

    @Override public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof BaseBytes) || ((BaseBytes) o).size() != size()) {
            return false;
        }

        int byteCount = size();
        if (byteCount != 0) {
            int offset = 0;
            boolean equal = true;
            // Asks the other object to compare its range against each slice of this object's
            // chunks, so the result does not depend on where either side splits its bytes.
            for (int p = 0, s = segment(p); p < byteCount; s++) {
                int segmentOffset = (s == 0 ? 0 : offsets[s - 1]);
                int stepSize = Math.min(byteCount - p, (offsets[s] - segmentOffset) + segmentOffset - p);
                int chunkPos = p - segmentOffset + offsets[chunks.length + s];
                equal = ((BaseBytes) o).rangeEquals(offset, chunks[s], chunkPos, stepSize);
                if (!equal) {
                    break;
                }
                offset += stepSize;
                p += stepSize;
            }
            return equal;
        }
        return true;
    }

    @Override public final int hashCode() {
        // Zero marks an uncomputed hash, so content whose hash is 0 is recomputed on each call.
        int result = hash;
        if (result != 0) {
            return result;
        }
        result = 1;
        byte[] seg;
        for (int p = 0, chunkCount = chunks.length, s = 0; s < chunkCount; s++) {
            seg = chunks[s];
            int segmentPos = offsets[chunkCount + s];
            int nextSegmentOffset = offsets[s];
            for (int i = segmentPos, limit  = nextSegmentOffset - p + segmentPos; i < limit; i++) {
                result = 31 * result + seg[i];
            }
            p = nextSegmentOffset;
        }
        return hash = result;
    }
    @Override public final String toString() {
        return toByteString().toString();
    }
}
