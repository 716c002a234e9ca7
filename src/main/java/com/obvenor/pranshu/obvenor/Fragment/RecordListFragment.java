/*
 * The list screen that each credential section shares. It lists the section's stored records,
 * read afresh on every onResume, so a save in the details screen shows on return. A tapped row
 * opens its record in the section's details screen, the add action opens a blank form there, and
 * a long press deletes the record after a confirmation. Each section names its details screen and
 * drawer position, and supplies its adapter and database through the abstract methods.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.NavMainActivity;
import com.obvenor.pranshu.obvenor.R;

public abstract class RecordListFragment extends Fragment {

    private final Enums.FragmentEnums mDetails;
    private final int mSectionNumber;
    private ListAdapter mAdapter;

    protected RecordListFragment(Enums.FragmentEnums details, int sectionNumber) {
        mDetails = details;
        mSectionNumber = sectionNumber;
    }

    /**
     * Opens the section's database and returns its adapter, over an empty list that Refresh fills.
     */
    protected abstract ListAdapter CreateAdapter();

    /**
     * Empties the adapter with Update and Adds every stored record.
     */
    protected abstract void Refresh();

    protected abstract long GetRecordId(int position);

    protected abstract void DeleteRecord(long id);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mAdapter = CreateAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.fragment_record_list, container, false);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OpenDetails(GetRecordId(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final long recordId = GetRecordId(position);
                new AlertDialog.Builder(getActivity())
                        .setMessage("Delete this entry?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DeleteRecord(recordId);
                                Refresh();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
                return true;
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.record_list_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // An id of 0 opens the details screen with a blank form.
            OpenDetails(0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void OpenDetails(long recordId) {
        ((NavMainActivity) getActivity()).ReplaceFragment(mDetails, mSectionNumber, recordId);
    }
}
