/*
 * Declares the checked exception of the database layer, so callers must catch or declare it, and
 * prefixes each message with the name of the failing method.
 */
package exception;

/**
 * Failure of the database layer; the message names the method that failed, then the given message.
 */
public class MyDBException extends Exception {
// =========================================================================================================
// ----------------------------------------- CLASS CONSTRUCTOR ---------------------------------------------
// =========================================================================================================
    public MyDBException(String methodName, String message) {
        // The " : " separator keeps the method name as its own prefix, which a message search such
        // as contains can find.
        super(methodName + " : " + message);
    }
}
