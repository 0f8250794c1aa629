/*
 * Task that passes previousImportance and the ResultCode to the owner's push listener, then
 * removes that same int from the owner's pendingIds.
 */
package unnamed;

public class PendingRemovalTask extends NamedTask {
    public final Connection owner;
    public final int previousImportance;
    public final ResultCode process;

    public PendingRemovalTask(Connection connection, String str, Object[] objArr, int i, ResultCode code) {
        super(str, objArr);
        this.owner = connection;
        this.previousImportance = i;
        this.process = code;
    }

    @Override
    public void execute() {
        ((PushListener.Default) this.owner.pushListener).handle(this.previousImportance, this.process);
        // pendingIds is changed only while holding the owner's lock; the listener call above runs
        // outside it.
        synchronized (this.owner) {
            this.owner.pendingIds.remove(this.previousImportance);
        }
    }
}
