package unnamed;

/** Stand-in for okio's private segment pool: hands out a fresh segment. */
public final class SegmentCache {
    public static ByteSegment obtain() {
        // Always a new segment here; okio's pool reuses freed ones.
        return new ByteSegment();
    }
}
