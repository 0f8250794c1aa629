package unnamed;

/** Stand-in for the ads SDK's pending JavaScript engine request. */
public class JsEngineFuture extends EngineRequest {
}
