/*
 * Lists Eshop records in a list view, one row per record labelled with its site text. The adapter
 * works on the same list object it receives, so Add and Update alter the caller's list and then
 * trigger a redraw.
 */
package com.obvenor.pranshu.obvenor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Model.Eshop;
import com.obvenor.pranshu.obvenor.R;

import java.util.List;

public class EshopAdapter extends ArrayAdapter<Eshop> {

    private List<Eshop> eEshop;
    private Context mContext;

    public EshopAdapter(Context context, List<Eshop> eshops) {
        super(context, R.layout.row_eshop_list, eshops);
        eEshop = eshops;
    }



    @Override
    public int getCount() {
        return eEshop.size();
    }

    @Override
    public Eshop getItem(int position) {
        // A position at or beyond the size returns null; with 5 shops, position 5 yields null.
        return (position < eEshop.size() ? eEshop.get(position) : null);

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across adds or a clear.
        return position;
    }

    public void Add(Eshop _eshop) {
        eEshop.add(_eshop);
        notifyDataSetChanged();
    }

    public void Update() {
        eEshop.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        Holder mHolder = null;

        Eshop mEshop = getItem(position);

        // Only a missing convertView causes inflation; the Holder stored in the tag lets recycled
        // rows skip looking up the TextView again.
        if (v == null) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.row_eshop_list,null);

            mHolder = new Holder();

            mHolder.Name = (TextView) v.findViewById(R.id.textEshopName);

            v.setTag(mHolder);
        } else {

            mHolder = (Holder) v.getTag();
        }

        if (mHolder.Name != null) {

            mHolder.Name.setText(mEshop.getEshopSite());
        }
        return v;
    }

    public class Holder {

        private TextView Name;
    }

}
