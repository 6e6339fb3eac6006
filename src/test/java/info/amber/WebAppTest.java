/*
 * Runs the Spring MVC context from spring-mvc.xml against a mock servlet layer to check the home
 * and user pages: view forwards, redirects, flash messages, and the session attribute named
 * version. The user tests write through UserService and then find their own row again by a
 * per-instance account name.
 */
package info.amber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.flash;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import info.amber.entity.profile.UserInfo;
import info.amber.service.profile.UserService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public class WebAppTest {

    @Autowired
    private WebApplicationContext context;

    @Autowired
    private UserService userService;

    private MockMvc mockMvc;

    /**
     * The nanoTime suffix makes the account name distinct for each test instance, so findStored
     * and the assertNull checks pick up only rows this test wrote.
     */
    private final String account = "test-" + System.nanoTime();

    @Before
    public void setUp() {
        mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    /**
     * Saves a user under this test's account; the test reads the id from the same object after
     * save.
     */
    private UserInfo storeUser() {
        UserInfo user = new UserInfo();
        user.setName("张三");
        user.setAccount(account);
        user.setPassword("secret");
        userService.save(user);
        return user;
    }

    /**
     * Scans the whole list for the account, returning null when no row carries it.
     */
    private UserInfo findStored() {
        for (UserInfo user : userService.list()) {
            if (account.equals(user.getAccount())) {
                return user;
            }
        }
        return null;
    }

    @Test
    public void homePageShowsIndexView() throws Exception {
        mockMvc.perform(get("/")).andExpect(forwardedUrl("/WEB-INF/views/index.jsp"));
        mockMvc.perform(get("/index")).andExpect(forwardedUrl("/WEB-INF/views/index.jsp"));
    }

    @Test
    public void requestLeavesBuildTimestampInSession() throws Exception {
        // The attribute is read from the session of the request that MockMvc just ran.
        Object version = mockMvc.perform(get("/")).andReturn().getRequest().getSession().getAttribute("version");
        // The pattern needs the ISO-8601 UTC form: four-digit year, two-digit month, day, hour,
        // minute and second, a T between date and time, and a trailing Z.
        assertTrue(String.valueOf(version).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z"));
    }

    @Test
    public void userRootRedirectsToList() throws Exception {
        // Redirect targets are relative paths, so this expects "user/list" and not an absolute
        // URL.
        mockMvc.perform(get("/user")).andExpect(redirectedUrl("user/list"));
    }

    @Test
    public void listShowsStoredUser() throws Exception {
        UserInfo user = storeUser();
        List<?> list = (List<?>) mockMvc.perform(get("/user/list"))
            .andExpect(forwardedUrl("/WEB-INF/views/user/list.jsp"))
            .andReturn().getModelAndView().getModel().get("list");
        // Matches by id, because the listed objects need not be the same instances as the one
        // saved.
        assertTrue(list.stream().anyMatch(u -> user.getId().equals(((UserInfo) u).getId())));
    }

    @Test
    public void detailShowsUser() throws Exception {
        UserInfo user = storeUser();
        UserInfo shown = (UserInfo) mockMvc.perform(get("/user/" + user.getId()))
            .andExpect(forwardedUrl("/WEB-INF/views/user/detail.jsp"))
            .andReturn().getModelAndView().getModel().get("user");
        assertEquals(account, shown.getAccount());
        // Long.MAX_VALUE serves as an id that no stored row is expected to have, so the detail
        // page must answer 404.
        mockMvc.perform(get("/user/" + Long.MAX_VALUE)).andExpect(status().isNotFound());
    }

    @Test
    public void saveStoresValidUser() throws Exception {
        // Form fields are bound by parameter name; the redirect to "list" with a success flash
        // message, followed by the stored name, shows that the save took place.
        mockMvc.perform(post("/user/save").param("name", "李四").param("account", account).param("password", "pw"))
            .andExpect(redirectedUrl("list"))
            .andExpect(flash().attribute("message", "操作成功"));
        assertEquals("李四", findStored().getName());
    }

    @Test
    public void saveWithEmptyFieldStoresNothing() throws Exception {
        // An empty name must be rejected with the message "INVAILD NAME", still redirect, and hand
        // the submitted user back as a flash attribute.
        mockMvc.perform(post("/user/save").param("name", "").param("account", account).param("password", "pw"))
            .andExpect(redirectedUrl("list"))
            .andExpect(flash().attribute("message", "INVAILD NAME"))
            .andExpect(flash().attributeExists("user"));
        // A null result shows that no row with this account was written.
        assertNull(findStored());
    }

    @Test
    public void deleteRemovesUser() throws Exception {
        UserInfo user = storeUser();
        // The redirect target "../list" is relative to the /user/delete/ path.
        mockMvc.perform(get("/user/delete/" + user.getId()))
            .andExpect(redirectedUrl("../list"))
            .andExpect(flash().attribute("message", "操作成功"));
        assertNull(findStored());
    }
}
