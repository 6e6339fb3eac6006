/*
 * Spring service that implements UserService by passing each call straight through to the injected
 * UserDao, adding no checks or logic of its own.
 */
package info.amber.service.profile;

import info.amber.dao.profile.UserDao;
import info.amber.entity.profile.UserInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

    @Autowired
    private UserDao userDao;

    @Override
    public <T> T getById(Object id, Class<T> clazz) {
        return userDao.getById(id, clazz);
    }

    @Override
    public void save(Object entity) {
        userDao.save(entity);
    }

    @Override
    public List<UserInfo> list() {

        return userDao.findAll();
    }

    @Override
    public void delete(long id) {
        // The primitive id is autoboxed to Long to serve as the UserInfo primary key.
        userDao.delete(UserInfo.class, id);
    }
}
