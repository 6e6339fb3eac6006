/*
 * Spring repository that inherits the generic BaseDao operations and answers findAll by listing
 * every UserInfo entity.
 */
package info.amber.dao.profile;

import info.amber.dao.base.BaseDaoImpl;
import info.amber.entity.profile.UserInfo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class UserDaoImpl extends BaseDaoImpl implements UserDao {

    @Override
    public List<UserInfo> findAll() {
        return this.findAll(UserInfo.class);
    }

}
