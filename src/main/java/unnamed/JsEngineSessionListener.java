/*
 * When a JS engine value arrives, logs a message, asks the engine for a new session, and attaches
 * that session to the future's pool session manager. The result of the attach is passed to
 * FutureUtil.track.
 */
package unnamed;

public final class JsEngineSessionListener implements ValueListener {
    public final JsEngineFuture future;

    public JsEngineSessionListener(JsEngineFuture future) {
        this.future = future;
    }

    @Override
    public final void onValue(Object obj) {
        JsEngine engine = (JsEngine) obj;
        CommonUtils.logMessage("Getting a new session for JS Engine.");
        JsEngineSession session = engine.getSession();
        FutureUtil.track(this.future.pool.sessionManager.attach(session));
    }
}
