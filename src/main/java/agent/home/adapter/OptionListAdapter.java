/*
 * Binds option rows through SuperAdapter using one fixed item layout. Each row shows the option's
 * value, in the theme color when the option is checked and gray otherwise, plus a description line
 * that is hidden when the description is empty. The checked flag lives on each OptionTypeInfo, so
 * callers change the selection by updating the items and passing them to updateOptions.
 */
package agent.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.albeza.agent_home.R;
import cn.albeza.agent_home.bean.OptionTypeInfo;

import java.util.ArrayList;
import java.util.List;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;


public class OptionListAdapter extends SuperAdapter<OptionTypeInfo> {
    public List<OptionTypeInfo> options = new ArrayList<>();

    public OptionListAdapter(Context context, List<OptionTypeInfo> options) {
        super(context, options, R.layout.agent_home_view_bottom_list_item);
        this.options = options;
    }

    @Override
    public void onBind(SuperViewHolder holder, int position, int itemPosition, OptionTypeInfo item) {
        boolean isSelected = item.isChecked();
        holder.setText(R.id.tv_dataName, item.getValue());

        if (isSelected) {
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(cn.albeza.lib_res.R.color.lib_res_themeBtnColor));
        } else {
            holder.setTextColor(R.id.tv_dataName, getContext().getResources().getColor(cn.albeza.lib_core.R.color.lib_core_666666));
        }

        // TextUtils.isEmpty treats null and zero-length text alike, so both hide the line, and
        // GONE also removes its space from the row.
        if (TextUtils.isEmpty(item.getDescription())) {
            holder.findViewById(R.id.tv_subDataName).setVisibility(View.GONE);
        } else {
            holder.findViewById(R.id.tv_subDataName).setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_subDataName, item.getDescription());
    }

    public void updateOptions(List<OptionTypeInfo> options) {
        // A null list is ignored, leaving the current rows in place.
        if (options != null) {
            this.options = options;
            replaceAll(options);
        }

    }

}
