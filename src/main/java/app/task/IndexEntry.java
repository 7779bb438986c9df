package app.task;

/**
 * 可建立索引的实体
 */
public interface IndexEntry {

    /**
     * 用于排序的数据字段
     */
    String getFieldIndexBy ();

    /**
     * 修改用于索引的 pinyin
     */
    void setFieldPinyinIndexBy (String s);

    /**
     * 修改用于排序的数据字段
     */
    void setFieldIndexBy (String s);
}
