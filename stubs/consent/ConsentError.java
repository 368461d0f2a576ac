// Stand-in for the User Messaging Platform's internal error value that build() turns into a
// FormError (errors.LevelPlayError).
package consent;

import errors.LevelPlayError;

public class ConsentError {
    private final int code;
    private final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LevelPlayError build() {
        return new LevelPlayError(code, message);
    }
}
