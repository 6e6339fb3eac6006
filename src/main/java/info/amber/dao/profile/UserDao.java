/*
 * Adds a typed listing of all UserInfo rows to BaseDao.
 */
package info.amber.dao.profile;

import info.amber.dao.base.BaseDao;
import info.amber.entity.profile.UserInfo;

import java.util.List;

public interface UserDao extends BaseDao {

    List<UserInfo> findAll();

}
