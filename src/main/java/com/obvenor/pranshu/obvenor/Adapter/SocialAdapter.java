/*
 * Displays Social entries in a list view, one row per entry showing its name. The list handed to
 * the constructor is held directly, so Add appends to it and Update clears it, each followed by
 * notifyDataSetChanged.
 */
package com.obvenor.pranshu.obvenor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Model.Social;
import com.obvenor.pranshu.obvenor.R;

import java.util.List;

public class SocialAdapter extends ArrayAdapter<Social> {

    private List<Social> mSocial;

    private Context mContext;

    public SocialAdapter (Context context, List<Social> social) {
        super(context, R.layout.row_social_list, social);
        mSocial = social;
    }


    @Override
    public int getCount() {
        return mSocial.size();
    }

    @Override
    public Social getItem(int position) {
        // Out-of-range positions return null; with 3 entries, position 3 gives null rather than an
        // exception.
        return (position < mSocial.size() ? mSocial.get(position) : null);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void Add(Social _social) {
        mSocial.add(_social);
        notifyDataSetChanged();
    }

    public void Update() {
        // Clearing the shared list makes getCount return 0, so every row disappears on refresh.
        mSocial.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        Holder mHolder = null;

        Social mSoc = getItem(position);

        // Rows are inflated only when none is recycled; the tagged Holder keeps the TextView so
        // reuse avoids another lookup.
        if (v == null) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.row_social_list,null);

            mHolder = new Holder();

            mHolder.Name = (TextView) v.findViewById(R.id.textSocialName);

            v.setTag(mHolder);
        } else {

            mHolder = (Holder) v.getTag();
        }

        if (mHolder.Name != null) {

            mHolder.Name.setText(mSoc.getSocialName());
        }
        return v;
    }

    public class Holder {

        private TextView Name;
    }
}
