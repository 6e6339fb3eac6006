/*
 * Static helpers that store the build version in, and read the logged-in user from, the HTTP
 * session through Spring's WebUtils.
 */
package info.amber.base;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.util.WebUtils;

public class SessionAssist {


    private static final String VERSION = "version";

    public static void setVersion(HttpServletRequest request, String version) {
        WebUtils.setSessionAttribute(request, VERSION, version);
    }

    /**
     * Yields null when no session exists yet, since WebUtils does not create one for reads.
     */
    public static Object getUser(HttpServletRequest request) {
        return WebUtils.getSessionAttribute(request, Constant.CURRENT_LOGIN_USER);
    }

}
