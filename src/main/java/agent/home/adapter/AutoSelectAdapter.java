/*
 * Backs a list of selectable text rows. Each row's text view gets the item's name, and its colors
 * and background mark it as selected or not. setSelectedIndex stores the choice and triggers a
 * rebind. getView reads selectedIndex every time it binds a row, so a new selection only shows
 * after that call.
 */
package agent.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.bean.AutoSelectItem;
import cn.albeza.agent_home.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

public class AutoSelectAdapter extends BaseAdapter {
    public Context context;
    public List<AutoSelectItem> items = new ArrayList<>();
    /**
     * Starts at -1, so until setSelectedIndex is called the first row shows as selected.
     */
    public int selectedIndex = -1;
    public LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so it refers to the text view of the most recently bound
     * row, not necessarily the selected one.
     */
    public AutoFitTextView selectedView;
    /**
     * -1 means no custom layout and the default row layout is used. Any other value is inflated
     * instead, and that layout must contain an AutoFitTextView with id aft_grade_info or the
     * setText call below throws.
     */
    public int customLayoutRes = -1;

    public AutoSelectAdapter(Context context, List<AutoSelectItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // The rebind is needed because colors are only applied inside getView.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (customLayoutRes != -1) {
            convertView = inflater.inflate(customLayoutRes, null);
        } else {
            convertView = inflater.inflate(R.layout.agent_home_item_profit_one_select, null);
        }
        selectedView = convertView.findViewById(R.id.aft_grade_info);
        selectedView.setText(((AutoSelectItem) items.get(position)).getName());

        // 10086: no item highlighted; -1: the first item highlighted
        if (selectedIndex == 10086) {
            selectedView.setTextColor(context.getResources().getColor(cn.albeza.lib_core.R.color.lib_core_666666));
            selectedView.setBackgroundResource(R.drawable.agent_home_bg_round_gray_normal_3);
        } else if (selectedIndex == -1) {
            if (position == 0) {
                selectedView.setTextColor(context.getResources().getColor(cn.albeza.lib_res.R.color.lib_res_white));
                selectedView.setBackgroundResource(R.drawable.agent_home_bg_round_blue_normal_3);
            } else {
                selectedView.setTextColor(context.getResources().getColor(cn.albeza.lib_core.R.color.lib_core_666666));
                selectedView.setBackgroundResource(R.drawable.agent_home_bg_round_gray_normal_3);
            }
        } else {
            // For example, with selectedIndex 2 and five items, only position 2 gets white text on
            // the blue background; positions 0, 1, 3 and 4 get gray text on the gray background.
            if (position == selectedIndex) {
                selectedView.setTextColor(context.getResources().getColor(cn.albeza.lib_res.R.color.lib_res_white));
                selectedView.setBackgroundResource(R.drawable.agent_home_bg_round_blue_normal_3);
            } else {
                selectedView.setTextColor(context.getResources().getColor(cn.albeza.lib_core.R.color.lib_core_666666));
                selectedView.setBackgroundResource(R.drawable.agent_home_bg_round_gray_normal_3);
            }
        }
        return convertView;
    }
}
