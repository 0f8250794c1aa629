package unnamed;

/** Stand-in for the ads SDK's JavaScript engine. */
public interface JsEngine {
    JsEngineSession getSession();
}
