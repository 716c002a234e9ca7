/*
 * Presents Email objects in a list view, one row per address showing its email id. The list given
 * to the constructor is kept and shared, so Add and Update change it in place and call
 * notifyDataSetChanged to redraw.
 */
package com.obvenor.pranshu.obvenor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Model.Email;
import com.obvenor.pranshu.obvenor.R;

import java.util.List;

public class EmailAdapter extends ArrayAdapter<Email> {

    private List<Email> email;

    private Context mContext;

    public EmailAdapter (Context context, List<Email> mEmail) {
        super(context, R.layout.row_email_list, mEmail);
        email = mEmail;
    }


    @Override
    public int getCount() {
        return email.size();
    }

    @Override
    public Email getItem(int position) {
        // Returns null for positions past the end instead of throwing; with 4 emails, position 4
        // gives null.
        return (position < email.size() ? email.get(position) : null);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void Add(Email emaill) {
        email.add(emaill);
        notifyDataSetChanged();
    }

    public void Update() {
        // Empties the shared list, after which getCount reports 0 and the view becomes empty.
        email.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        Holder mHolder = null;

        Email mEmail = getItem(position);

        // Inflation and child lookup happen only for fresh rows; recycled rows reuse the Holder
        // kept in their tag.
        if (v == null) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.row_email_list,null);

            mHolder = new Holder();

            mHolder.Name = (TextView) v.findViewById(R.id.textEmailName);

            v.setTag(mHolder);
        } else {

            mHolder = (Holder) v.getTag();
        }

        if (mHolder.Name != null) {

            mHolder.Name.setText(mEmail.getEmailID());
        }
        return v;
    }

    public class Holder {

        private TextView Name;
    }
}
