// Stand-in for the User Messaging Platform's FormError (under the app's name LevelPlayError): the
// code and message of a failed consent request or form.
package errors;

public class LevelPlayError {
    private final int errorCode;
    private final String message;

    public LevelPlayError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
