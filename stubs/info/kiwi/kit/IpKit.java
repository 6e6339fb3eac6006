/*
 * Stand-in for the kit library's IpKit, which no registry serves:
 * only the member this project calls.
 */
package info.kiwi.kit;

import javax.servlet.http.HttpServletRequest;

public class IpKit {

    /** The client's address: the first X-Forwarded-For entry when the header is there, else the remote address. */
    public static String getIp(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded != null && !forwarded.trim().isEmpty()) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
