/*
 * Holds shared string keys for session and flash attributes.
 */
package info.amber.base;

public class Constant {

    public static final String CURRENT_LOGIN_USER = "CURRENT_USER";

    //flash attributes
    public static final String MESSAGE = "message";

}
