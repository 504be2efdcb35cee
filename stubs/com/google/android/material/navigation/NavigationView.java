package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

/* Stand-in for com.google.android.material.navigation.NavigationView: a scrolling list of the
   items of the menu resource given by app:menu (icon, title, action view); a tap on an item goes
   to the item-selected listener. */
public class NavigationView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout list;
    private ColorStateList iconTint;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read here; other attributes of the library, such as app:headerLayout,
        // are ignored.
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (attrs != null && menuAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
            int menuRes = values.getResourceId(0, 0);
            values.recycle();
            if (menuRes != 0) {
                new MenuInflater(context).inflate(menuRes, menu);
            }
        }
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        build();
    }

    /**
     * Unlike the library, changes made to this menu are not shown until setItemIconTintList
     * rebuilds the rows.
     */
    public Menu getMenu() {
        return menu;
    }

    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        build();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void build() {
        list.removeAllViews();
        addItems(menu);
    }

    private void addItems(Menu items) {
        for (int n = 0; n < items.size(); n++) {
            MenuItem item = items.getItem(n);
            if (!item.isVisible()) {
                continue;
            }
            list.addView(row(item));
            if (item.hasSubMenu()) {
                addItems(item.getSubMenu());
            }
        }
    }

    private View row(MenuItem item) {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            icon.setImageTintList(iconTint);
            row.addView(icon, new LinearLayout.LayoutParams(pad * 3 / 2, pad * 3 / 2));
        }
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setPadding(pad, 0, pad, 0);
        row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        View action = item.getActionView();
        if (action != null) {
            if (action.getParent() instanceof ViewGroup) {
                ((ViewGroup) action.getParent()).removeView(action);
            }
            row.addView(action);
        }
        if (!item.hasSubMenu()) {
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The returned value is ignored, and no item is shown as checked, unlike the
                    // library.
                    listener.onNavigationItemSelected(item);
                }
            });
        }
        return row;
    }

    /* Stand-in for NavigationView.OnNavigationItemSelectedListener. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
