package unnamed;

/** Stand-in for the push library's named task: run executes it. */
public abstract class NamedTask implements Runnable {
    public final String name;
    public final Object[] args;

    public NamedTask(String name, Object[] args) {
        this.name = name;
        this.args = args;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
