/*
 * Backs the shared list screen with social site records, read through DatabaseSocial and shown by
 * SocialAdapter, and opens SocialDetailsFragment under section number 4. CreateAdapter runs once
 * from onCreate, and Refresh rebuilds the rows on each resume and after a confirmed delete.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.widget.ListAdapter;

import com.obvenor.pranshu.obvenor.Adapter.SocialAdapter;
import com.obvenor.pranshu.obvenor.Database.DatabaseSocial;
import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.Model.Social;

import java.util.ArrayList;

/**
 * The Social Sites list, at drawer position 4.
 */
public class SocialListFragment extends RecordListFragment {

    private DatabaseSocial db;
    private SocialAdapter adapter;

    public SocialListFragment() {
        super(Enums.FragmentEnums.SocialDetailsFragment, 4);
    }

    @Override
    protected ListAdapter CreateAdapter() {
        // Opened here so that Refresh, first called from onResume, already has it.
        db = new DatabaseSocial(getActivity());
        adapter = new SocialAdapter(getActivity(), new ArrayList<Social>());
        return adapter;
    }

    @Override
    protected void Refresh() {
        adapter.Update();
        for (Social social : db.getAllSocial()) {
            adapter.Add(social);
        }
    }

    @Override
    protected long GetRecordId(int position) {
        // The record's own id, passed on to deleteSocial and to the details screen.
        return adapter.getItem(position).getId();
    }

    @Override
    protected void DeleteRecord(long id) {
        db.deleteSocial(id);
    }
}
