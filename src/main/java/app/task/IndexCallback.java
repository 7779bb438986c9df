package app.task;

/**
 * index的点击事件
 */
public interface IndexCallback {
    /**
     * Index索引项的点击事件
     */
    void onIndexSelected(int section, int position, IndexEntry data);
}
