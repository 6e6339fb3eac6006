/*
 * Implements GenericDao on a container-injected JPA EntityManager. Each method is a single
 * EntityManager call or runs a query string built from the entity name. No transaction is started
 * here, and JPA requires an active one for executeUpdate.
 */
package info.amber.dao.generic;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.springframework.core.GenericTypeResolver;

/**
 * 持久层接口的实现类
 * 
 * 
 * @param <T>
 *            对象模型
 * @param <ID>
 *            主键
 */

public class GenericDaoImpl<T, ID extends Serializable> implements GenericDao<T, ID> {

    @PersistenceContext
    protected EntityManager em;

    @Override
    public T save(T entity) {
        // persist makes the passed instance itself managed, so that same object is returned.
        this.em.persist(entity);

        return entity;
    }

    @Override
    public T update(T entity) {
        // merge copies state onto a managed instance and returns it; the argument stays detached,
        // so callers must keep the returned object.
        return this.em.merge(entity);
    }

    @Override
    public Integer updateBySql(String sql) {
        Query query = this.em.createNativeQuery(sql);
        return query.executeUpdate();
    }

    @Override
    public void delete(T entity) {
        em.remove(entity);
    }

    @Override
    public T findById(ID id) {
        // Requires a subclass that binds T to a concrete entity class, because the entity class is
        // read from the type arguments it declares for GenericDao.
        return (T) this.em.find(GenericTypeResolver.resolveTypeArguments(getClass(), GenericDao.class)[0], id);
    }

    @Override
    public List findByJPQL(String jpql) {
        Query query = this.em.createQuery(jpql);
        return query.getResultList();
    }

    @Override
    public List findBySQL(String sql) {
        Query query = this.em.createNativeQuery(sql);
        return query.getResultList();
    }

    @Override
    public List findAll(Class<T> clz) {
        StringBuffer jpql = new StringBuffer("from ");
        jpql.append(getEntityName(clz));
        jpql.append(" obj");
        Query query = this.em.createQuery(jpql.toString());
        return query.getResultList();
    }

    @Override
    public int findRowCount(Class<T> clz) {
        StringBuffer strBuff = new StringBuffer("select count(*) from ");
        strBuff.append(getEntityName(clz));
        Query query = this.em.createQuery(strBuff.toString());
        // A JPQL count yields one Long row, narrowed here to int: 5 rows give 5L, then 5.
        return ((Long) query.getResultList().get(0)).intValue();
    }

    protected String getEntityName(Class<T> entityClass) {
        String entityname = entityClass.getSimpleName();

        // Uses the @Entity name when one is set, else the simple class name: a class Foo with
        // @Entity(name = "F") is queried as F. The class must carry @Entity.
        Entity entity = entityClass.getAnnotation(Entity.class);
        if (entity.name() != null && !"".equals(entity.name())) {
            entityname = entity.name();
        }
        return entityname;
    }

}
