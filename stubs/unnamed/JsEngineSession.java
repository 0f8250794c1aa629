package unnamed;

/** Stand-in for the ads SDK's JavaScript engine session. */
public class JsEngineSession {
}
