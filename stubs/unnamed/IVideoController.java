package unnamed;

/** Stand-in for the ads SDK's video controller. */
public interface IVideoController {
}
