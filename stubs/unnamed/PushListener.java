package unnamed;

/** Stand-in for the push library's listener. */
public interface PushListener {
    class Default implements PushListener {
        public void handle(int id, ResultCode code) {
        }
    }
}
