package unnamed;

/** Stand-in for the SDK's protobuf network info message. */
public class NetworkInfoMessage {
}
