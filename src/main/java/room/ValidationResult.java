/*
 * Immutable outcome of schema validation: a validity flag paired with a message.
 */
package room;

public final class ValidationResult {
    public final boolean valid;
    public final String message;

    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
