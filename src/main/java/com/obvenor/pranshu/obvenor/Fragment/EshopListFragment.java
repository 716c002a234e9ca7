/*
 * Backs the shared list screen with e-commerce site records, read through DatabaseEshop and shown
 * by EshopAdapter, and opens EshopDetailsFragment under section number 6. CreateAdapter runs once
 * from onCreate, and Refresh rebuilds the rows on every resume and after a delete.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.widget.ListAdapter;

import com.obvenor.pranshu.obvenor.Adapter.EshopAdapter;
import com.obvenor.pranshu.obvenor.Database.DatabaseEshop;
import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.Model.Eshop;

import java.util.ArrayList;

/**
 * The e-Commerce Sites list, at drawer position 6.
 */
public class EshopListFragment extends RecordListFragment {

    private DatabaseEshop db;
    private EshopAdapter adapter;

    public EshopListFragment() {
        super(Enums.FragmentEnums.EshopDetailsFragment, 6);
    }

    @Override
    protected ListAdapter CreateAdapter() {
        // db must exist before onResume calls Refresh, which reads from it.
        db = new DatabaseEshop(getActivity());
        adapter = new EshopAdapter(getActivity(), new ArrayList<Eshop>());
        return adapter;
    }

    @Override
    protected void Refresh() {
        adapter.Update();
        for (Eshop eshop : db.getAllEshop()) {
            adapter.Add(eshop);
        }
    }

    @Override
    protected long GetRecordId(int position) {
        // Maps a row to its database key for deleteEshop and the details screen.
        return adapter.getItem(position).getId();
    }

    @Override
    protected void DeleteRecord(long id) {
        db.deleteEshop(id);
    }
}
