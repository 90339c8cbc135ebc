package bytes;

/**
 * One node of a circular SegmentChain: the readable bytes are data[pos..limit).
 */
final class ChunkNode {
    final byte[] data;
    int pos;
    int limit;
    // True while another node or byte string also holds data, so it must not be written to.
    boolean shared;
    ChunkNode next;
    ChunkNode prev;

    // A node made over an array it did not create shares that array.
    ChunkNode(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = true;
    }

    // Links node in right after this one and returns it.
    ChunkNode push(ChunkNode node) {
        node.prev = this;
        node.next = next;
        next.prev = node;
        next = node;
        return node;
    }
}
