/*
 * Backs the shared list screen with computer login records, read through DatabaseComLogs and shown
 * by CompLogAdapter, and opens ComputerLoginDetailsFragment under section number 2. The base class
 * calls CreateAdapter once, Refresh on each resume and after each delete, and GetRecordId for taps
 * and long presses.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.widget.ListAdapter;

import com.obvenor.pranshu.obvenor.Adapter.CompLogAdapter;
import com.obvenor.pranshu.obvenor.Database.DatabaseComLogs;
import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.Model.CompLog;

import java.util.ArrayList;

/**
 * The Computer Login list, at drawer positions 1 and 2.
 */
public class ComputerLoginListFragment extends RecordListFragment {

    private DatabaseComLogs db;
    private CompLogAdapter adapter;

    public ComputerLoginListFragment() {
        super(Enums.FragmentEnums.ComputerLoginDetailsFragment, 2);
    }

    @Override
    protected ListAdapter CreateAdapter() {
        // db is created here, in onCreate, so it exists before onResume first calls Refresh.
        db = new DatabaseComLogs(getActivity());
        adapter = new CompLogAdapter(getActivity(), new ArrayList<CompLog>());
        return adapter;
    }

    @Override
    protected void Refresh() {
        adapter.Update();
        for (CompLog compLog : db.getAllCompLogs()) {
            adapter.Add(compLog);
        }
    }

    @Override
    protected long GetRecordId(int position) {
        // Returns the record's stored id, not the ListView row id, so delete and open both reach
        // the right database row.
        return adapter.getItem(position).getId();
    }

    @Override
    protected void DeleteRecord(long id) {
        db.deleteComplog(id);
    }
}
