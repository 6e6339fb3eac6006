/*
 * Gives JPA data access over an injected EntityManager, building JPQL from the entity name found
 * in the metamodel with the alias o. Writes run in transactions, while reads run without that
 * annotation. The paging method builds one from/where clause, uses it for both a row query and a
 * count query, and binds the same positional arguments to each. The shorter getScrollData
 * overloads pass nulls or -1 into the six-argument version.
 */
package info.amber.dao.base;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.transaction.annotation.Transactional;

/**
 * BaseDao 的 JPA 实现. JPQL 条件语句中实体的别名为 o, 参数写作 ?1, ?2 ...
 */
public class BaseDaoImpl implements BaseDao {

    /**
     * Filled by the container from the persistence context; it is protected so subclasses can run
     * their own queries on it.
     */
    @PersistenceContext
    protected EntityManager em;

    @Override
    public <T> List<T> findAll(Class<T> entitytype) {
        // The metamodel name is the JPQL entity name, which a JPQL from clause needs in place of
        // the table name.
        return em.createQuery("select o from " + getEntityName(entitytype) + " o", entitytype).getResultList();
    }

    @Override
    public <T> long getCount(Class<T> entitytype) {
        return em.createQuery("select count(o) from " + getEntityName(entitytype) + " o", Long.class)
            .getSingleResult();
    }

    @Override
    public <T> T getById(Object entityId, Class<T> aClass) {
        return find(aClass, entityId);
    }

    @Override
    @Transactional
    public void clear() {
        // Flushing first writes pending changes to the database, because clear on its own would
        // detach every managed entity and drop those changes.
        em.flush();
        em.clear();
    }

    @Override
    @Transactional
    public void save(Object entity) {
        em.persist(entity);
    }

    @Override
    @Transactional
    public void update(Object entity) {
        // Merge copies the state onto a managed instance and returns that instance, which is
        // discarded here; the argument itself stays detached.
        em.merge(entity);
    }

    @Override
    @Transactional
    public <T> void delete(Class<T> entitytype, Object entityid) {
        // Wrapping the one id lets both overloads share the same removal loop.
        delete(entitytype, new Object[]{entityid});
    }

    @Override
    @Transactional
    public <T> void delete(Class<T> entitytype, Object[] entityids) {
        for (Object id : entityids) {
            // getReference gives a reference without first loading the row, and remove deletes it;
            // an empty array removes nothing.
            em.remove(em.getReference(entitytype, id));
        }
    }

    @Override
    public <T> T find(Class<T> entitytype, Object entityid) {
        // Returns null when no row has this id.
        return em.find(entitytype, entityid);
    }

    @Override
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult, String wherejpql,
                                            Object[] queryParams,
                                            LinkedHashMap<String, String> orderby) {
        // The where clause is left out when wherejpql is null or empty; when given, it must use
        // the alias o and the parameters ?1, ?2 and so on.
        String from = " from " + getEntityName(entitytype) + " o"
            + (wherejpql == null || wherejpql.isEmpty() ? "" : " where " + wherejpql);
        StringBuilder order = new StringBuilder();
        if (orderby != null) {
            for (Map.Entry<String, String> entry : orderby.entrySet()) {
                // LinkedHashMap keeps insertion order, so sort priority follows the put order;
                // {name=desc, id=asc} gives " order by o.name desc, o.id asc".
                order.append(order.length() == 0 ? " order by " : ", ")
                    .append("o.").append(entry.getKey()).append(' ').append(entry.getValue());
            }
        }
        TypedQuery<T> query = em.createQuery("select o" + from + order, entitytype);
        // The count query shares the filter but has no order and no paging, so the total covers
        // every match and not just this page.
        TypedQuery<Long> count = em.createQuery("select count(o)" + from, Long.class);
        // JPQL positions are 1-based, so queryParams[0] binds to ?1.
        for (int i = 0; queryParams != null && i < queryParams.length; i++) {
            query.setParameter(i + 1, queryParams[i]);
            count.setParameter(i + 1, queryParams[i]);
        }
        // Paging applies only when both values are positive, so the -1, -1 passed by the short
        // overloads returns every row; page 3 of size 10 skips (3-1)*10 = 20 rows.
        if (pagenum > 0 && maxresult > 0) {
            query.setFirstResult((pagenum - 1) * maxresult).setMaxResults(maxresult);
        }
        QueryResult<T> result = new QueryResult<>();
        result.setResultlist(query.getResultList());
        result.setTotalrecord(count.getSingleResult());
        return result;
    }

    @Override
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult, String wherejpql,
                                            Object[] queryParams) {
        return getScrollData(entitytype, pagenum, maxresult, wherejpql, queryParams, null);
    }

    @Override
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult,
                                            LinkedHashMap<String, String> orderby) {
        return getScrollData(entitytype, pagenum, maxresult, null, null, orderby);
    }

    @Override
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult) {
        return getScrollData(entitytype, pagenum, maxresult, null, null, null);
    }

    @Override
    public <T> QueryResult<T> getScrollData(Class<T> entitytype) {
        return getScrollData(entitytype, -1, -1);
    }

    /**
     * Metamodel.entity throws IllegalArgumentException for a class that is not a managed entity.
     */
    protected <T> String getEntityName(Class<T> entitytype) {
        return em.getMetamodel().entity(entitytype).getName();
    }
}
