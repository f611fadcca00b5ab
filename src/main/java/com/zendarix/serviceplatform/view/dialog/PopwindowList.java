/*
 * Drop-down menu of strings shown in a PopupWindow under an anchor view, nearly as wide as the
 * screen. The class is its own ListView item listener. A tap closes the popup, then reports the
 * position to the first listener and the position plus text to the second, each only if set.
 * Listener setters return this for chaining.
 */
package com.zendarix.serviceplatform.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.utils.ScreenUtil;

import java.util.Arrays;
import java.util.List;

public final class PopwindowList implements AdapterView.OnItemClickListener {

    PopupWindow popupWindow;
    OnClickMenuItemListener mMenuItemListener;
    OnClickMenuItemListener2 mMenuItemListener2;
    List<String> menuItems;

    public PopwindowList(Context context, String... items) {
        // Arrays.asList wraps the varargs array as a fixed-size list, which serves as the
        // adapter's data and for text lookup in onItemClick.
        this(context, Arrays.asList(items));
    }

    public PopwindowList(Context context, List<String> dataList) {
        menuItems = dataList;
        ListView lv = new ListView(context);
        lv.setOnItemClickListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_menu_list, R.id.dialog_content, menuItems);
        lv.setAdapter(adapter);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(lv);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popwindow_bac));
        // The width from ScreenUtil.getScreen() minus twice the dp_15 dimension in pixels,
        // truncated. For example, 1080 px with dp_15 at 45 px gives 990.
        popupWindow.setWidth((int) (ScreenUtil.getScreen().width() - context.getResources().getDimension(R.dimen.dp_15) * 2));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is dismissed before the listeners run, so a listener that shows it again is
        // not undone afterward.
        popupWindow.dismiss();
        if (null != mMenuItemListener) {
            mMenuItemListener.onMenuItemClick(position);
        }
        if (null != mMenuItemListener2) {
            mMenuItemListener2.onMenuItemClick(position, menuItems.get(position));
        }
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isshow() {
        return popupWindow.isShowing();
    }

    public void dissmis() {
        popupWindow.dismiss();
    }

    public void getFocus() {
        // PopupWindow applies a focusable change on its next show() or update(), so call this
        // before show(anchor).
        popupWindow.setFocusable(true);
    }

    public PopwindowList setOnClickMenuItemListener(OnClickMenuItemListener listener) {
        mMenuItemListener = listener;
        return this;
    }

    public PopwindowList setOnClickMenuItemListener2(OnClickMenuItemListener2 listener) {
        mMenuItemListener2 = listener;
        return this;
    }

    public interface OnClickMenuItemListener {
        void onMenuItemClick(int position);
    }

    public interface OnClickMenuItemListener2 {
        void onMenuItemClick(int position, String str);
    }
}
