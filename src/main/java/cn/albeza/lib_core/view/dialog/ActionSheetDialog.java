/*
 * Builds a bottom-anchored dialog that lists one tappable text row per added item, with an
 * optional title and a cancel button. builder() must be called first, because it creates the
 * dialog and looks up the views that every setter and show() use. addSheetItem only queues items
 * in sheetItemList. The first show() turns the queued items into row views and separators inside
 * the scrollable content area. Tapping a row reports its 1-based position to that item's listener
 * and then closes the dialog.
 */
package cn.albeza.lib_core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.albeza.lib_core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择弹窗
 */
public class ActionSheetDialog {

    /**
     * Created in builder() and null until then, so builder() has to run before setCancelable,
     * setCanceledOnTouchOutside or show().
     */
    private Dialog dialog;
    private Context context;
    private TextView txt_title;
    private TextView txt_cancel;
    private LinearLayout lLayout_content;
    private NestedScrollView sLayout_content;
    private boolean showTitle = false;
    /**
     * Created lazily by the first addSheetItem call; setSheetItems treats null and empty alike and
     * adds no rows. Insertion order is row order, and duplicates are kept.
     */
    private List<SheetItem> sheetItemList;
    private Display display;

    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Kept so builder() can size the sheet to the screen width and setSheetItems can cap its
        // height at half the screen height.
        display = windowManager.getDefaultDisplay();
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_core_view_actionsheet_dialog, null);

        // Makes the inflated sheet at least as wide as the display, which together with the
        // MATCH_PARENT window width below spans the full screen.
        view.setMinimumWidth(display.getWidth());

        sLayout_content = (NestedScrollView) view.findViewById(R.id.sLayout_content);
        lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        // The cancel button only dismisses; no item listener is called.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.lib_core_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Pins the window to the bottom edge, full width and only as tall as its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The title's visibility is read later by setSheetItems to pick the first row's background and
     * to add a separator above it. Call this before the first show() for those choices to apply.
     */
    public ActionSheetDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    /**
     * Typeface of the title line (set with setTitle).
     */
    public ActionSheetDialog setTitleTextStyle(Typeface typeface) {
        txt_title.setTypeface(typeface);
        return this;
    }

    /**
     * 取消的显示方式
     */
    public ActionSheetDialog setTxtCancelVisibility(int visibility) {
        txt_cancel.setVisibility(visibility);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, listener));
        return this;
    }

    /**
     * highLight is a color resource id; 0 falls back to the default text color in setSheetItems.
     */
    public ActionSheetDialog addSheetItem(String strItem, int highLight, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, highLight, listener));
        return this;
    }

    /**
     * txtLeftdrawable is a drawable resource id drawn left of the text; -1 means no icon.
     */
    public ActionSheetDialog addSheetItem(String strItem, int highLight, int txtLeftdrawable, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, highLight, txtLeftdrawable, listener));
        return this;
    }

    /**
     * Turns every queued SheetItem into a fixed-height row followed by a thin separator, appended
     * to lLayout_content. It is called only from show().
     */
    private void setSheetItems() {
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        int size = sheetItemList.size();
        // With seven or more items the scroll area is fixed at half the display height, so the
        // rest scroll; for example, a 2400 px display gives 1200 px. With fewer items the height
        // set in the layout is kept.
        if (size >= 7) {
            ViewGroup.LayoutParams params = sLayout_content.getLayoutParams();
            params.height = display.getHeight() / 2;
            sLayout_content.setLayoutParams(params);
        }
        // i runs from 1 to size, so the index handed to listeners is 1-based: the first row
        // reports onClick(1).
        for (int i = 1; i <= size; i++) {
            SheetItem sheetItem = sheetItemList.get(i - 1);
            String strItem = sheetItem.name;
            int highLight = sheetItem.colorResId;
            int txtLeftdrawable = sheetItem.txtLeftdrawable;
            OnSheetItemClickListener itemClickListener = sheetItem.itemClickListener;

            LinearLayout linearLayout = new LinearLayout(context);
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            // colorResId is resolved as a resource id, not used as a raw color value.
            textView.setTextColor(context.getResources().getColor(highLight == 0 ? R.color.lib_core_333333 : highLight));
            linearLayout.addView(textView);
            TextView textView_line = new TextView(context);
            float scale = context.getResources().getDisplayMetrics().density;
            // 54 dp converted to pixels with rounding; at density 3.0, 54 * 3 + 0.5 = 162.5 gives
            // 162 px.
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(54.0f * scale + 0.5f)));
            linearLayout.setGravity(Gravity.CENTER);
            // Only the first row, and only when no title is showing, gets the top-item background;
            // every other row uses the plain item background.
            if (i == 1) {
                if (txt_title.getVisibility() == View.GONE) {
                    linearLayout.setBackgroundResource(R.drawable.lib_core_actionsheet_top_item_selector);
                }else {
                    linearLayout.setBackgroundResource(R.drawable.lib_core_actionsheet_item_selector);
                }
            } else {
                linearLayout.setBackgroundResource(R.drawable.lib_core_actionsheet_item_selector);
            }
            if (txtLeftdrawable != -1) {
                Drawable drawable = context.getResources().getDrawable(txtLeftdrawable);
                // 要让Drawable在setCompoundDrawables中显示出来,必须得给它设置上默认的宽高
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(20);
            }
            // A final copy of i for the click lambda below.
            final int index = i;
            float density = context.getResources().getDisplayMetrics().density;
            // 0.5 dp rounded to pixels; at density 2.0, 0.5 * 2 + 0.5 = 1.5 gives a 1 px line.
            int lineHeight = (int) (0.5 * density + 0.5);
            textView_line.setBackgroundColor(context.getResources().getColor(R.color.lib_core_EEEEEE));
            textView_line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
            // The listener runs before the dialog is dismissed.
            linearLayout.setOnClickListener(v -> {
                itemClickListener.onClick(index);
                dialog.dismiss();
            });
            // With a visible title, an extra separator goes between the title and the first row.
            if (txt_title.getVisibility() == View.VISIBLE && i == 1) {
                TextView textView_line0 = new TextView(context);
                textView_line0.setBackgroundColor(context.getResources().getColor(R.color.lib_core_EEEEEE));
                textView_line0.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
                lLayout_content.addView(textView_line0);
            }
            lLayout_content.addView(linearLayout);
            // Every row, the last included, is followed by its own separator.
            lLayout_content.addView(textView_line);
        }
    }

    public void show() {
        // Rows are built only while the content area is empty. Later show() calls reuse the
        // existing rows, so items added after the first show() never appear.
        if (lLayout_content.getChildCount() == 0) {
            setSheetItems();
            dialog.show();
        } else {
            dialog.show();
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * which is the row's 1-based position in insertion order.
         */
        void onClick(int which);
    }

    /**
     * A non-static inner class, so each item is tied to an ActionSheetDialog instance.
     */
    public class SheetItem {
        public String name;
        /**
         * 0 by default, which setSheetItems maps to the default text color.
         */
        public int colorResId;
        /**
         * -1 means no left icon; only the four-argument constructor changes it.
         */
        public int txtLeftdrawable = -1;
        public OnSheetItemClickListener itemClickListener;

        public SheetItem(String name, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.itemClickListener = itemClickListener;
        }

        public SheetItem(String name, int colorResId, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.colorResId = colorResId;
            this.itemClickListener = itemClickListener;
        }

        public SheetItem(String name, int colorResId, int txtLeftdrawable, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.colorResId = colorResId;
            this.txtLeftdrawable = txtLeftdrawable;
            this.itemClickListener = itemClickListener;
        }
    }
}
