package unnamed;

/**
 * A segment of a buffer.
 *
 * <p>Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 */
public final class ByteSegment {
  /** The next byte of application data byte to read in this segment. */
  public int pos;

  /** The first byte of available data ready to be written to. */
  public int limit;

  /** True if other segments use the same byte array. */
  public boolean shared;

  /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
  public boolean owner;

  /** Next segment in a linked or circularly-linked list. */
  public ByteSegment next;

  /** Previous segment in a circularly-linked list. */
  public ByteSegment prev;

  /**
   * Segments created by the no-argument constructor hold 8192 bytes, which writeTo treats as the
   * capacity.
   */
  public final byte[] data;

  public ByteSegment() {
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }

  public ByteSegment(byte[] data, int pos, int limit) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    // A segment over a borrowed array never owns it, so writeTo rejects it as a sink.
    this.owner = false;
    this.shared = true;
  }

  /**
   * Returns a new segment that shares the underlying byte array with this. This also marks the
   * current segment as shared.
   */
  public ByteSegment(ByteSegment shareFrom) {
    this(shareFrom.data, shareFrom.pos, shareFrom.limit);
    // The source is marked shared as well, so writeTo will not shift bytes that the new segment
    // still reads.
    shareFrom.shared = true;
  }

  /**
   * Removes this segment of a circularly-linked list and returns its successor.
   * Returns null if the list is now empty.
   */
  public ByteSegment pop() {
    // In a one-node list next is this, so popping it returns null.
    ByteSegment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code segment} after this segment in the circularly-linked list. Returns the pushed
   * segment.
   */
  public ByteSegment push(ByteSegment segment) {
    // This segment must already be linked, since its next is dereferenced. The new segment is
    // placed between this and the old next.
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }

  /**
   * Splits this head of a circularly-linked list into two segments. The first segment contains the
   * data in {@code [pos..pos+byteCount)}. The second segment contains the data in
   * {@code [pos+byteCount..limit)}.
   *
   * <p>Returns the new head of the circularly-linked list.
   */
  public ByteSegment split(int byteCount) {
    // byteCount must be between 1 and the readable count. For example, with pos 0 and limit 100,
    // valid values are 1 to 100.
    if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();

    ByteSegment prefix;

    // Large prefixes share the byte array; small ones are copied.
    if (byteCount >= 1024) {
      prefix = new ByteSegment(this);
    } else {
      prefix = SegmentCache.obtain();
      System.arraycopy(data, pos, prefix.data, 0, byteCount);
    }

    // For a shared prefix, pos is this.pos. For example, with pos 10 and byteCount 2000, the
    // prefix covers 10 to 2010 and this segment's pos becomes 2010.
    prefix.limit = prefix.pos + byteCount;
    pos += byteCount;
    // The prefix is inserted before this segment, so it becomes the new head and is read first.
    prev.push(prefix);
    return prefix;
  }

  /**
   * Moves {@code byteCount} bytes from this segment to {@code sink}, first shifting the sink's data
   * to the start of its array if the bytes would not fit at its limit.
   */
  public void writeTo(ByteSegment sink, int byteCount) {
    // Only a segment that owns its array may be appended to.
    if (!sink.owner) throw new IllegalArgumentException();
    if (sink.limit + byteCount > 8192) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) throw new IllegalArgumentException();
      // Example: with sink pos 3000, limit 8000 and byteCount 1000, 9000 exceeds 8192 but 6000
      // fits. The shift then leaves pos 0 and limit 5000, and the write ends at 6000.
      if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }
}
