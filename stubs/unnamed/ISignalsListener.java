package unnamed;

/** Stand-in for the ads SDK's signals listener. */
public interface ISignalsListener {
}
