/*
 * Declares generic persistence operations for entity type T keyed by ID, covering writes, lookup
 * by id, raw JPQL and native SQL, and listing or counting all rows.
 */
package info.amber.dao.generic;

import java.io.Serializable;
import java.util.List;

/**
 * 持久层接口
 * 
 * @param <T>
 *            对象模型
 * @param <ID>
 *            主键
 */
public interface GenericDao<T, ID extends Serializable> {

    T save(T entity);

    T update(T entity);

    Integer updateBySql(String sql);

    void delete(T entity);

    T findById(ID id);

    List findByJPQL(String sql);

    List findBySQL(String sql);

    public List findAll(Class<T> clz);

    public int findRowCount(Class<T> clz);
    
}
