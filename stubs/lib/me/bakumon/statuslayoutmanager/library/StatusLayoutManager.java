// Stands in for StatusLayoutManager (me.bakumon:statuslayoutmanager, not served here): swaps a
// content view in its parent (taken when built) for a status view (empty) and back, keeping its place and layout
// params; in a refresh layout, as its refresh content.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class StatusLayoutManager {

    private final View contentLayout;
    private final Builder builder;
    private View emptyLayout;
    private View currentLayout;
    private ViewGroup parentLayout;
    private ViewGroup.LayoutParams params;
    private int currentIndex;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        this.contentLayout = builder.contentLayout;
        params = contentLayout.getLayoutParams();
        if (contentLayout.getParent() != null) {
            parentLayout = (ViewGroup) contentLayout.getParent();
            currentIndex = parentLayout.indexOfChild(contentLayout);
        } else if (contentLayout instanceof ViewGroup) {
            parentLayout = (ViewGroup) contentLayout;
            currentIndex = 0;
        } else {
            throw new IllegalStateException("contentLayout has no parent");
        }
        currentLayout = contentLayout;
    }

    public void showSuccessLayout() {
        showStatusLayout(contentLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) emptyLayout = createDefaultEmptyLayout();
        showStatusLayout(emptyLayout);
    }

    /**
     * Only the content and empty views can be shown here, whereas StatusLayoutManager also has
     * loading, error and custom layouts, shown by showLoadingLayout, showErrorLayout and
     * showCustomLayout.
     */
    private void showStatusLayout(View view) {
        if (currentLayout == view) return;
        currentLayout = view;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        // A refresh layout measures and draws only its content: the status view becomes that content.
        if (parentLayout instanceof RefreshLayout) {
            ((RefreshLayout) parentLayout).setRefreshContent(view);
            // StatusLayoutManager itself has no case for a refresh layout: it always swaps the
            // child inside its parent, as the next two lines do.
            return;
        }
        parentLayout.removeViewAt(currentIndex);
        parentLayout.addView(view, currentIndex, params);
    }

    private View createDefaultEmptyLayout() {
        Context context = contentLayout.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView img = new ImageView(context);
        if (builder.defaultEmptyImg != 0) img.setImageResource(builder.defaultEmptyImg);
        layout.addView(img);
        TextView text = new TextView(context);
        text.setText(builder.defaultEmptyText);
        layout.addView(text);
        Button click = new Button(context);
        click.setText(builder.defaultEmptyClickViewText);
        click.setVisibility(builder.defaultEmptyClickViewVisible ? View.VISIBLE : View.GONE);
        click.setOnClickListener(v -> {
            if (builder.onStatusChildClickListener != null) builder.onStatusChildClickListener.onEmptyChildClick(v);
        });
        layout.addView(click);
        return layout;
    }

    public static final class Builder {

        private final View contentLayout;
        private String defaultEmptyText = "暂无数据";
        private int defaultEmptyImg;
        private boolean defaultEmptyClickViewVisible = true;
        private String defaultEmptyClickViewText = "重试";
        private OnStatusChildClickListener onStatusChildClickListener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setDefaultEmptyText(String defaultEmptyText) {
            this.defaultEmptyText = defaultEmptyText;
            return this;
        }

        public Builder setDefaultEmptyImg(int defaultEmptyImg) {
            this.defaultEmptyImg = defaultEmptyImg;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.defaultEmptyClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultEmptyClickViewText(String text) {
            this.defaultEmptyClickViewText = text;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
