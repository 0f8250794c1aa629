package unnamed;

/**
 * A notification's expanded style; CompatBuilder has none unless one is set.
 */
public class NotificationStyle {
}
