/*
 * Fills each drawer row from the DrawerItem at its position and reuses recycled rows through a
 * Holder stored in the row's tag. Every row is inflated from the same layout, which holds all five
 * child views, and getView decides which of them show from which fields the item has. All three
 * visibilities are set on every call, because a recycled row may still show the parts of a
 * different kind of item.
 */
package com.obvenor.pranshu.obvenor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Model.DrawerItem;
import com.obvenor.pranshu.obvenor.R;

import java.util.List;

/**
 * Drawer adapter: each row shows the part that fits its item, a header's title, an entry's icon
 * and name, or the spinner.
 */
public class CustomDrawerAdapter extends ArrayAdapter<DrawerItem> {

    /**
     * getView reads items straight from this list by position rather than through getItem.
     */
    private List<DrawerItem> drawerItemList;
    /**
     * Every kind of item uses this one layout, so it must contain all five ids looked up in
     * getView.
     */
    private int layoutResID;

    public CustomDrawerAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        drawerItemList = listItems;
        layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        Holder mHolder = null;

        DrawerItem dItem = drawerItemList.get(position);

        // A new row is inflated only when there is no recycled view; recycled rows reuse the
        // Holder kept in their tag.
        if (v == null) {

            // Passing parent gives the row the parent's layout params, while false leaves adding
            // the row to the ListView itself.
            v = LayoutInflater.from(getContext()).inflate(layoutResID, parent, false);

            mHolder = new Holder();

            mHolder.Title = (TextView) v.findViewById(R.id.drawerTitle);
            mHolder.ItemLayout = (LinearLayout) v.findViewById(R.id.drawerItem);
            mHolder.Icon = (ImageView) v.findViewById(R.id.drawerIcon);
            mHolder.ItemName = (TextView) v.findViewById(R.id.drawerItemName);
            mHolder.Spinner = (Spinner) v.findViewById(R.id.drawerSpinner);

            v.setTag(mHolder);
        } else {

            mHolder = (Holder) v.getTag();
        }

        // For example, a spinner item (title null, name null, isSpinner true) shows only the
        // Spinner, and a header shows only the Title.
        mHolder.Title.setVisibility(dItem.getTitle() != null ? View.VISIBLE : View.GONE);
        mHolder.ItemLayout.setVisibility(dItem.getItemName() != null ? View.VISIBLE : View.GONE);
        mHolder.Spinner.setVisibility(dItem.isSpinner() ? View.VISIBLE : View.GONE);

        mHolder.Title.setText(dItem.getTitle());
        // This runs for every kind of item; headers and the spinner carry imgResID 0, the int
        // default, because only the name-and-icon constructor sets it.
        mHolder.Icon.setImageResource(dItem.getImgResID());
        mHolder.ItemName.setText(dItem.getItemName());

        return v;
    }

    /**
     * Caches the five child views so that findViewById runs only when a row is first inflated.
     */
    public class Holder {

        private TextView Title;

        private LinearLayout ItemLayout;

        private ImageView Icon;

        private TextView ItemName;

        private Spinner Spinner;
    }
}
