/*
 * Provides a static helper that reads the current thread's call stack to name whichever method
 * called it, in package-qualified class and method form.
 */
package helper;

public class SystemLib {
// =========================================================================================================
// ---------------------------------------------- METHODS --------------------------------------------------
// =========================================================================================================
    /**
     * Full name of the method that calls this one, class and method, e.g. "emf.wrk.WrkDB.open".
     */
    public static String getFullMethodName() {
        // [0] is Thread.getStackTrace, [1] this method, [2] its caller.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
        // The class name is fully qualified, so the result includes the package; calling this
        // through another helper would shift the frames and name that helper instead.
        return caller.getClassName() + "." + caller.getMethodName();
    }
}
