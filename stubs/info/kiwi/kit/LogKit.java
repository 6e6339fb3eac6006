/*
 * Stand-in for the kit library's LogKit, which no registry serves:
 * only the members this project calls, handing on to SLF4J.
 */
package info.kiwi.kit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogKit {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogKit.class);

    public static void debug(String message) {
        LOGGER.debug(message);
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    /** {@code {}} placeholders in the message are filled from the arguments in order. */
    public static void info(String message, Object[] arguments) {
        LOGGER.info(message, arguments);
    }
}
