/*
 * Checks the JPA base DAO through the Spring UserDao bean: filtered, sorted and paged scrolling
 * together with its total count, a generic DAO created by hand and then autowired, and bulk
 * delete.
 */
package info.amber.dao;

import static org.junit.Assert.assertEquals;

import info.amber.dao.base.QueryResult;
import info.amber.dao.generic.GenericDaoImpl;
import info.amber.dao.profile.UserDao;
import info.amber.entity.profile.UserInfo;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public class BaseDaoImplTest {

    @Autowired
    private UserDao userDao;

    @Autowired
    private AutowireCapableBeanFactory beanFactory;

    /**
     * Each instance gets its own account prefix; because rows are saved without being cleaned up,
     * the like filter uses it to count only this run's rows.
     */
    private final String prefix = "dao-" + System.nanoTime() + "-";

    private Long[] storeUsers(String... names) {
        Long[] ids = new Long[names.length];
        for (int i = 0; i < names.length; i++) {
            UserInfo user = new UserInfo();
            user.setName(names[i]);
            user.setAccount(prefix + i);
            user.setPassword("pw");
            userDao.save(user);
            // Reads the id from the saved object, which the generated id fills in once the row is
            // stored.
            ids[i] = user.getId();
        }
        return ids;
    }

    @Test
    public void scrollDataFiltersOrdersPagesAndCounts() {
        storeUsers("a", "c", "b");
        LinkedHashMap<String, String> orderby = new LinkedHashMap<>();
        orderby.put("name", "desc");
        // Names sorted descending give c, b, a; page 2 with size 1 skips (2-1)*1 = 1 row, which
        // leaves "b".
        QueryResult<UserInfo> page = userDao.getScrollData(UserInfo.class, 2, 1, "o.account like ?1",
            new Object[]{prefix + "%"}, orderby);
        // The total is still 3 because the count query ignores the order and the paging.
        assertEquals(3, page.getTotalrecord());
        assertEquals(1, page.getResultlist().size());
        assertEquals("b", page.getResultlist().get(0).getName());
    }

    @Test
    public void genericFindByIdFindsEntity() {
        // The empty braces make an anonymous subclass whose declared superclass carries UserInfo
        // and Long.
        GenericDaoImpl<UserInfo, Long> dao = new GenericDaoImpl<UserInfo, Long>() {};
        // The object is created with new, outside the context, so autowireBean has to fill its
        // injection points.
        beanFactory.autowireBean(dao);
        assertEquals("g", dao.findById(storeUsers("g")[0]).getName());
    }

    @Test
    public void deleteManyRemovesEach() {
        long before = userDao.getCount(UserInfo.class);
        // A Long[] is an Object[], so the array overload runs and removes both new rows, which
        // returns the count to its earlier value.
        userDao.delete(UserInfo.class, storeUsers("x", "y"));
        assertEquals(before, userDao.getCount(UserInfo.class));
    }
}
