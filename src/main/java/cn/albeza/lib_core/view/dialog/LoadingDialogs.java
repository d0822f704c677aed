/*
 * Creates, but does not show, a dialog with a loading layout, the given message and a dedicated
 * dialog style; each call builds a new Dialog that the caller shows and dismisses.
 */
package cn.albeza.lib_core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.albeza.lib_core.R;

public class LoadingDialogs {

    /**
     * 得到自定义的Dialog
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.lib_core_dialog_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // msg goes straight into the tip text view of the inflated layout.
        tipTextView.setText(msg);// 设置加载信息

        // The lib_core_ToumingDialog style supplies the dialog's window appearance.
        Dialog loadingDialog = new Dialog(context, R.style.lib_core_ToumingDialog);// 创建自定义样式dialog

        loadingDialog.setContentView(v);// 设置布局
        return loadingDialog;

    }
}
