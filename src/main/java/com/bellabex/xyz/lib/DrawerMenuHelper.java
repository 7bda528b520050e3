/*
 * Builds the drawer's rows from two parallel lists that addItem fills together, so a title and its
 * icon share an index. setupListView installs the inner adapter, which keeps no copy and reads
 * those lists live, so getCount, getItem and getView follow the helper's current contents. Rows
 * are plain TextViews made in code, with the icon drawn to the left of the text.
 */
package com.bellabex.xyz.lib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellabex.xyz.lib.util.ColorStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation drawer's menu: a title and an icon per row; the checked row takes the checked
 * colour of the text colour list.
 */
public class DrawerMenuHelper {
    /**
     * titles and icons must stay the same length; addItem is the only method that adds to them.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();

    public void addItem(String title, int iconRes) {
        titles.add(title);
        icons.add(iconRes);
    }

    public String getTitle(int index) {
        return titles.get(index);
    }

    public void setupListView(ListView listView, Context context, ColorStateList textColor) {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Single choice lets the list keep one row as its chosen row.
        listView.setAdapter(new MenuAdapter(context, textColor));
    }

    private class MenuAdapter extends BaseAdapter {
        private final Context context;
        private final ColorStateList textColor;

        MenuAdapter(Context context, ColorStateList textColor) {
            this.context = context;
            this.textColor = textColor;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions, so they change whenever rows move.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            // A recycled view already has its padding, size and colour, so only a new view is
            // styled; padding is 16 dp on each side and between icon and text.
            if (view == null) {
                view = new TextView(context);
                int padding = ColorStateUtils.dpToPx(context, 16.0F);
                view.setPadding(padding, padding, padding, padding);
                view.setCompoundDrawablePadding(padding);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                if (textColor != null) {
                    view.setTextColor(textColor);
                }
            }
            // Text and icon are set on every call because a recycled view still shows the row it
            // held before.
            view.setText(titles.get(position));
            view.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), 0, 0, 0);
            return view;
        }
    }
}
