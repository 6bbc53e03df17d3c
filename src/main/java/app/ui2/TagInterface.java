package app.ui2;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface TagInterface {
}
