/*
 * Holds one page of rows together with the total number of matches across all pages, so a caller
 * can work out how many pages there are.
 */
package info.amber.dao.base;

import java.util.List;

/**
 * 分页查询结果: 记录列表与总记录数
 */
public class QueryResult<T> {

    private List<T> resultlist;

    private long totalrecord;

    public List<T> getResultlist() {
        return resultlist;
    }

    public void setResultlist(List<T> resultlist) {
        this.resultlist = resultlist;
    }

    public long getTotalrecord() {
        return totalrecord;
    }

    public void setTotalrecord(long totalrecord) {
        this.totalrecord = totalrecord;
    }
}
