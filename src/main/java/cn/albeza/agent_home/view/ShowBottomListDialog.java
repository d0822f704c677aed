/*
 * Builds a bottom-anchored dialog that lists options in a RecyclerView, with a header text shown
 * only when a non-empty string is passed in. The constructor only stores inputs and reads the
 * display, while builder() creates the views, adapter and Dialog. show(), dismiss() and setList()
 * use those objects, so builder() must run first. Item clicks reach the registered listener with
 * the position and the matching entry of dataList.
 */
package cn.albeza.agent_home.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.bean.OptionTypeInfo;

import com.hjq.shape.view.ShapeTextView;

import agent.home.adapter.OptionListAdapter;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public class ShowBottomListDialog {
    private Context context;
    private String mShapeTxtPolicy;
    private Display display;
    private Dialog dialog;
    private RecyclerView lv_data;
    private List<OptionTypeInfo> dataList = new ArrayList<>();
    private OptionListAdapter mOptionTypeAdapter;
    private OnItemToNextLister listener;
    private LinearLayout llShape;

    private ShapeTextView shapeTxtPolicyTemplate;

    /**
     * Reads the default display here so builder() can use its width for the content view.
     */
    public ShowBottomListDialog(Context context, List<OptionTypeInfo> dataList, String mShapeTxtPolicy) {
        this.context = context;
        this.dataList = dataList;
        this.mShapeTxtPolicy = mShapeTxtPolicy;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Returns this so calls can be chained, as in new ShowBottomListDialog(ctx, list,
     * text).builder().show().
     */
    public ShowBottomListDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.agent_home_view_bottom_list_dialog, null);
        llShape = view.findViewById(R.id.llShape);
        shapeTxtPolicyTemplate = view.findViewById(R.id.shape_txt_template_manager);

        // A null or empty string sets the header row to GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(mShapeTxtPolicy)){
            llShape.setVisibility(View.VISIBLE);
            shapeTxtPolicyTemplate.setText(mShapeTxtPolicy);
        }else {
            llShape.setVisibility(View.GONE);
        }

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        lv_data = view.findViewById(R.id.lv_data);

        mOptionTypeAdapter = new OptionListAdapter(context, dataList);
        lv_data.setAdapter(mOptionTypeAdapter);

        mOptionTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int type, int position) {
                // The listener is checked when the click happens, so it may be set before or after
                // builder().
                if (listener != null) {
                    listener.onToNext(position, dataList.get(position));
                }
            }
        });

        //定义Dialog布局和参数
        dialog = new Dialog(context, cn.albeza.lib_core.R.style.lib_core_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is a fixed 250dp whatever the item count; at density 3 that is 750 px.
        lp.height = SizeUtils.dp2px(250.0F);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void dismiss(){
        dialog.dismiss();
    }


    /**
     * A null list is ignored. dataList is updated along with the adapter so that click lookups
     * index the same list that is shown.
     */
    public void setList(List<OptionTypeInfo> list){
        if (list != null) {
            dataList = list;
            mOptionTypeAdapter.updateOptions(list);
        }
    }

    public void setOnItemToNextListener(OnItemToNextLister listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the tapped row's position and its item.
     */
    public interface OnItemToNextLister {
        void onToNext(int position, OptionTypeInfo optionTypeInfo);
    }
}
