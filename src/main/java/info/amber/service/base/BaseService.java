package info.amber.service.base;

public interface BaseService {

    /**
     * 保存实体到数据库
     *
     * @param entity
     */
    void save(Object entity);

    /**
     * 根据主键获取实体. 如果没有相应的实体, 返回 null.
     *
     * @param entityId
     * @param aClass
     * @param <T>
     * @return
     */
    <T> T getById(Object entityId, Class<T> aClass);
}
