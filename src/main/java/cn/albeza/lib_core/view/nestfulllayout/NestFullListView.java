/*
 * Vertical LinearLayout that builds one child per adapter item in setAdapter. For each item it
 * inflates the row layout, wraps the row in a NestFullViewHolder, lets the adapter bind it, and
 * adds it. Rows are built once, so changed data needs another setAdapter call.
 */
package cn.albeza.lib_core.view.nestfulllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list that lays out every row (no recycling), for lists inside list items.
 */
public class NestFullListView extends LinearLayout {
    private NestFullListViewAdapter<?> adapter;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public NestFullListViewAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(NestFullListViewAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // With attachToRoot false, the row keeps the LayoutParams from its XML without being
            // added twice; addView attaches it afterwards.
            View row = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
            adapter.bind(i, new NestFullViewHolder(row));
            addView(row);
        }
    }
}
