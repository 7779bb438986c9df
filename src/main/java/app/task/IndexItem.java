/*
 * One row of the index list, holding its title text, its data and its view type.
 */
package app.task;

public final class IndexItem {
    public String name;
    /**
     * 标签名
     */
    public String pinyin;
    public String sortKey;
    public String label;
    /**
     * 对应的数据
     */
    public Object data;
    public int type;
    /**
     * 该行的 item view type
     */
    public int sortOrder;

    public IndexItem() {
        type = -1;
        // MAX_VALUE marks a plain entry row until IndexSection.getItems sets its section's view
        // type; type starts at -1.
        sortOrder = Integer.MAX_VALUE;
    }

    // 保留字段的默认值
    public IndexItem(int unused) {
    }
}
