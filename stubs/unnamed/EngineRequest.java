package unnamed;

import java.util.concurrent.Future;

/** Stand-in for the ads SDK's engine request: the pool whose session manager it uses. */
public class EngineRequest {
    public Pool pool;

    public static class Pool {
        public SessionManager sessionManager;
    }

    public interface SessionManager {
        Future<?> attach(JsEngineSession session);
    }
}
