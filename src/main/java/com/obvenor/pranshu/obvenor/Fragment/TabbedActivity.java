/*
 * Backs the shared list screen with e-mail account records, read through DatabaseEmail and shown
 * by EmailAdapter, and opens EmailDetailsFragment under section number 3. CreateAdapter runs once
 * from onCreate, and Refresh rebuilds the rows on each resume and after each confirmed delete.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.widget.ListAdapter;

import com.obvenor.pranshu.obvenor.Adapter.EmailAdapter;
import com.obvenor.pranshu.obvenor.Database.DatabaseEmail;
import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.Model.Email;

import java.util.ArrayList;

/**
 * The E-Mail Accounts list, at drawer position 3.
 */
public class TabbedActivity extends RecordListFragment {

    /**
     * Holds the simple class name, "TabbedActivity".
     */
    public static final String TAG = TabbedActivity.class.getSimpleName();

    private DatabaseEmail db;
    private EmailAdapter adapter;

    public TabbedActivity() {
        super(Enums.FragmentEnums.EmailDetailsFragment, 3);
    }

    /**
     * Builds the fragment exactly as the public constructor does, with no arguments bundle.
     */
    public static TabbedActivity newInstance() {
        return new TabbedActivity();
    }

    @Override
    protected ListAdapter CreateAdapter() {
        // db must be set before onResume calls Refresh, which reads all e-mail rows from it.
        db = new DatabaseEmail(getActivity());
        adapter = new EmailAdapter(getActivity(), new ArrayList<Email>());
        return adapter;
    }

    @Override
    protected void Refresh() {
        adapter.Update();
        for (Email email : db.getAllEmail()) {
            adapter.Add(email);
        }
    }

    @Override
    protected long GetRecordId(int position) {
        // Uses the stored record id, which deleteEmail and the details screen both take.
        return adapter.getItem(position).getId();
    }

    @Override
    protected void DeleteRecord(long id) {
        db.deleteEmail(id);
    }
}
