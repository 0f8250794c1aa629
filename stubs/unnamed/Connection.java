package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the push library's connection: its listener and the ids still pending. */
public class Connection {
    public PushListener pushListener;
    public final Set<Integer> pendingIds = new HashSet<>();
}
