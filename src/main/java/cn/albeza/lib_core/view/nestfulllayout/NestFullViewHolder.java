/*
 * Caches findViewById results per id in a SparseArray, so an id that is found is searched only
 * once. An id that is not found is searched again on every call. getView casts to the caller's
 * expected type.
 */
package cn.albeza.lib_core.view.nestfulllayout;

import android.util.SparseArray;
import android.view.View;

/**
 * One row of a NestFullListView; finds the row's views by id.
 */
public class NestFullViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public NestFullViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }
}
