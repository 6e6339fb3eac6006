package info.amber.dao.base;

import java.util.LinkedHashMap;
import java.util.List;

public interface BaseDao {

    <T> List<T> findAll(Class<T> entitytype);

    /**
     * 根据传入的实体类型返回该实体的数量
     * @param entitytype
     * @return
     */
    public <T> long getCount(Class<T> entitytype);

    /**
     * 根据主键获取实体. 如果没有相应的实体, 返回 null.
     */
    public abstract <T> T getById(Object entityId, Class<T> aClass);

    /**
     * 相当于调用flush()与clear()实现脏数据的写入与游离(detached)状态的转换
     */
    public void clear();

    /**
     * 保存实体到数据库
     * @param entity
     */
    public abstract void save(Object entity);

    /**
     * 更新实体
     *
     * @param entity
     */
    public abstract void update(Object entity);

    /**
     * 根据实体ID从数据库中删除此实体
     * @param entitytype 实体类型
     * @param entityid 主键
     */
    public <T> void delete(Class<T> entitytype, Object entityid);

    public <T> void delete(Class<T> entitytype, Object[] entityids);

    /* 查找指定的记录
     * @param entitytype 实体类型
     * @param entityid 主键
     */
    public <T> T find(Class<T> entitytype, Object entityid);

    /**
     * 获取所有数据
     * 
     * @param entitytype 实体Bean
     * @param pagenum 当前页
     * @param maxresult 每页显示的最大记录数
     * @param wherejpql JPQL查询条件语句
     * @param queryParams 参数
     *            key：从0开始 value：参数值
     * @param orderby 排序字段列表
     *            key：字段名称 value：排序类型 asc 或 desc
     * @return
     *         key：总记录数 value: 记录列表
     */
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult, String wherejpql,
                                            Object[] queryParams,
                                            LinkedHashMap<String, String> orderby);

    /**
     * 获取所有数据
     * 
     * @param entitytype 实体Bean
     * @param pagenum 当前页
     * @param maxresult 每页显示的最大记录数
     * @param wherejpql JPQL查询条件语句
     * @param queryParams 参数
     *            key：从0开始 value：参数值
     * @return
     *         key：总记录数 value: 记录列表
     */
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult, String wherejpql,
                                            Object[] queryParams);

    /**
     * 获取所有数据
     * 
     * @param entitytype 实体Bean
     * @param pagenum 当前页
     * @param maxresult 每页显示的最大记录数
     * @param orderby 排序字段列表
     *            key：字段名称 value：排序类型 asc 或 desc
     * @return
     *         key：总记录数 value: 记录列表
     */
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult,
                                            LinkedHashMap<String, String> orderby);

    /**
     * 获取所有数据
     * @param entitytype 实体Bean
     * @param pagenum 当前页
     * @param maxresult 每页显示的最大记录数
     * @return
     *         key：总记录数 value: 记录列表
     */
    public <T> QueryResult<T> getScrollData(Class<T> entitytype, int pagenum, int maxresult);

    /**
     * 获取所有数据
     * 
     * @param entitytype 实体Bean
     * @return
     *         key：总记录数 value: 记录列表
     */
    public <T> QueryResult<T> getScrollData(Class<T> entitytype);
}
