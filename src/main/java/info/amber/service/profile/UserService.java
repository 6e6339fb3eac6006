/*
 * Service contract for users, adding full listing and deletion by id.
 */
package info.amber.service.profile;

import info.amber.entity.profile.UserInfo;
import info.amber.service.base.BaseService;

import java.util.List;

public interface UserService extends BaseService {

    List<UserInfo> list();

    void delete(long id);
}
