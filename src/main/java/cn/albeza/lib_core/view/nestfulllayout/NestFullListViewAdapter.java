/*
 * Holds one row layout id and a list. getCount treats a null list as empty, so no rows are built.
 * The package-private bind fetches the item at the given position and passes it to the subclass's
 * onBind.
 */
package cn.albeza.lib_core.view.nestfulllayout;

import java.util.List;

/**
 * Rows of a NestFullListView: one layout, one item each.
 */
public abstract class NestFullListViewAdapter<T> {
    private final int itemLayoutId;
    private final List<T> data;

    public NestFullListViewAdapter(int itemLayoutId, List<T> data) {
        this.itemLayoutId = itemLayoutId;
        this.data = data;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    void bind(int position, NestFullViewHolder holder) {
        onBind(position, data.get(position), holder);
    }

    public abstract void onBind(int position, T item, NestFullViewHolder holder);
}
