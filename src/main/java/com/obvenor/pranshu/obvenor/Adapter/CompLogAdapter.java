/*
 * Shows a list of CompLog entries in a list view, one row per entry labelled with its account
 * text. The adapter shares the list passed to its constructor, so Add and Update edit that same
 * list and then notify the view to refresh.
 */
package com.obvenor.pranshu.obvenor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Model.CompLog;
import com.obvenor.pranshu.obvenor.R;

import java.util.List;

public class CompLogAdapter extends ArrayAdapter<CompLog> {

    private List<CompLog> mCompLogs;
    private Context mContext;

    public CompLogAdapter (Context context, List<CompLog> complogs){
        super(context,R.layout.row_complog_list,complogs);
        mCompLogs = complogs;
    }

    @Override
    public int getCount() {
        return mCompLogs.size();
    }

    @Override
    public CompLog getItem(int position) {
        // Out-of-range positions give null; with 2 entries, position 2 returns null rather than
        // throwing.
        return (position < mCompLogs.size() ? mCompLogs.get(position) : null);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void Add(CompLog complog) {
        mCompLogs.add(complog);
        notifyDataSetChanged();
    }

    public void Update() {
        // Clearing the shared list drops getCount to 0, so the view shows no rows after the
        // refresh.
        mCompLogs.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        Holder mHolder = null;

        CompLog mComplog = getItem(position);

        // New rows get a Holder stored as their tag; recycled rows read it back, so the TextView
        // is looked up once per inflated row.
        if (v == null) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.row_complog_list,null);

            mHolder = new Holder();

            mHolder.Name = (TextView) v.findViewById(R.id.textCompLogName);

            v.setTag(mHolder);
        } else {

            mHolder = (Holder) v.getTag();
        }

        if (mHolder.Name != null) {

            mHolder.Name.setText(mComplog.getCompAccount());
        }
        return v;
    }

    public class Holder {

        private TextView Name;
    }
}
