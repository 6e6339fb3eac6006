/*
 * Spring MVC interceptor that logs each request's client IP, URI and session user when it starts,
 * then again on completion with the elapsed milliseconds. preHandle also stores the build
 * timestamp in the session and records the start time in a thread-local. afterCompletion, running
 * on the same thread once the request finishes, reads that time back to compute the duration.
 */
package info.amber.web.interceptors;

import info.amber.base.SessionAssist;
import info.kiwi.kit.IpKit;
import info.kiwi.kit.LogKit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.NamedThreadLocal;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class StopWatchHandlerInterceptor extends HandlerInterceptorAdapter {


    /**
     * Injected through SpEL from a bean named common, indexed by the key build.timestamp.
     */
    @Value ("#{common['build.timestamp']}")
    protected String buildTimestamp;

    /**
     * One interceptor instance serves all requests, so the start time is kept per thread instead
     * of in a plain field.
     */
    private NamedThreadLocal<Long> startTimeThreadLocal =
        new NamedThreadLocal<>("TIME_SPENT");

    @Override
    public boolean preHandle (
        HttpServletRequest request,
        HttpServletResponse response, Object handler) throws Exception {
        LogKit.info("[{}] {} by {} start..",
            new Object[]{getIpAddr(request), request.getRequestURI(), getCustomerName(request)});

        SessionAssist.setVersion(request, buildTimestamp);

        long beginTime = System.currentTimeMillis();//1、开始时间
        this.startTimeThreadLocal.set(beginTime);//线程绑定变量（该数据只有当前请求的线程可见）
        return true;//继续流程
    }

    @Override
    public void afterCompletion (
        HttpServletRequest request,
        HttpServletResponse response, Object handler, Exception ex)
        throws Exception {

        long endTime = System.currentTimeMillis();//2、结束时间
        // Spring calls afterCompletion only after this interceptor's preHandle returned true, so
        // the value is present; for example, begin 1000 and end 1250 log 250ms.
        long beginTime = this.startTimeThreadLocal.get();//得到线程绑定的局部变量（开始时间）
        long consumeTime = endTime - beginTime;//3、消耗的时间

        LogKit.info("[{}] {} by {} consume {}ms",
            new Object[]{getIpAddr(request), request.getRequestURI(), getCustomerName(request), consumeTime});

    }


    /**
     * 获取当前的登陆用户名
     *
     * @param request HttpServletRequest
     * @return name
     */
    private Object getCustomerName (HttpServletRequest request) {
        try {
            return SessionAssist.getUser(request);

        } catch (Exception e) {
            // Any failure reading the session becomes an empty name, so a session error does not
            // break the request's logging.
            return "";
        }
    }

    /**
     * 获取客户端的IP地址
     *
     * @param request HttpServletRequest
     * @return ip address
     */
    public static String getIpAddr (HttpServletRequest request) {
        return IpKit.getIp(request);
    }

}
