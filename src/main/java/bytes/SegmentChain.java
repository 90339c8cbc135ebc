package bytes;

/**
 * A circular chain of nodes holding size readable bytes; head is null while it is empty.
 */
class SegmentChain {
    ChunkNode head;
    long size;
}
