package unnamed;

/** Stand-in for the push library's result code. */
public class ResultCode {
}
