package app.common;

/** Stand-in for Room's RoomOpenHelper.ValidationResult: whether the schema matched, and how it didn't. */
public final class ValidationResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        this.isValid = isValid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
