/*
 * Shows an edit form for one computer login record and saves it. newInstance puts an optional
 * record id into the arguments; onCreate creates the database helper and turns on the up button,
 * and onCreateView binds the views and then loads the record for that id or starts a blank
 * CompLog, filling the form only when editing. Choosing the save item copies the four text fields
 * into the held record, writes it through addCompLog and returns to the previous screen.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvenor.pranshu.obvenor.Database.DatabaseComLogs;
import com.obvenor.pranshu.obvenor.Model.CompLog;
import com.obvenor.pranshu.obvenor.R;

public class ComputerLoginDetailsFragment extends Fragment {

    private EditText mAccountEditText;
    private EditText mNameEditText;
    private EditText mPasswordEditText;
    private EditText mNoteEditText;
    private TextView mAccount,mName,mPassword,mNote;
    private DatabaseComLogs db;
    private View mRootView;
    private boolean InEditMode;
    private CompLog mCompLog;
    public ComputerLoginDetailsFragment() {

    }
    /**
     * The id is stored only when positive, so a missing "customer_id" key means a new record.
     */
    public static ComputerLoginDetailsFragment newInstance(int sectionNumber, long compId) {
        ComputerLoginDetailsFragment fragment = new ComputerLoginDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        if (compId > 0) {
            args.putLong("customer_id", compId);
        }
        fragment.setArguments(args);
        return fragment;
    }
    private void GetPassedInCompLog() {
        Bundle args = getArguments();
        // Because newInstance writes only positive ids, the inner check normally passes and the
        // record is loaded for editing; the else branch covers the case where the key is absent.
        if (args != null && args.containsKey("customer_id")) {
            long compLogId = args.getLong("customer_id", 0);
            if (compLogId > 0) {
                mCompLog = db.getCompLogById(compLogId);
                InEditMode = true;
            }
        } else {
            mCompLog = new CompLog();
            InEditMode = false;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so db exists by the time GetPassedInCompLog needs it.
        db = new DatabaseComLogs(getActivity());
        setHasOptionsMenu(true);
        // The cast requires the hosting activity to be an ActionBarActivity.
        ActionBar actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_computerlogin_details, container, false);
        // Views are bound first and the record is loaded next, because PopulateFields needs both.
        InitializeViews();
        GetPassedInCompLog();
        if (InEditMode) {
            PopulateFields();
        }
        return mRootView;
    }
    private void PopulateFields() {
        mAccountEditText.setText(mCompLog.getCompAccount());
        mNameEditText.setText(mCompLog.getmName());
        mPasswordEditText.setText(mCompLog.getmPassword());
        mNoteEditText.setText(mCompLog.getmNote());
    }

    private void InitializeViews() {
        mAccountEditText = (EditText) mRootView.findViewById(R.id.edit_text_card_name);
        mNameEditText = (EditText) mRootView.findViewById(R.id.edit_text_card_no);
        mPasswordEditText = (EditText) mRootView.findViewById(R.id.edit_text_card_pin);
        mNoteEditText = (EditText) mRootView.findViewById(R.id.edit_text_complog_note);
        mAccount=(TextView)mRootView.findViewById(R.id.complog_account);
        mName=(TextView)mRootView.findViewById(R.id.complog_name);
        mPassword=(TextView)mRootView.findViewById(R.id.complog_password);
        mNote=(TextView)mRootView.findViewById(R.id.complog_note);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.complog_details_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After either action the call still falls through to the superclass handler.
            case R.id.action_save_complog:
                SaveCompLog();
                break;
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void SaveCompLog() {
        // The form values overwrite the held record, so in edit mode it keeps the id it was loaded
        // with.
        mCompLog.setmCompAccount(mAccountEditText.getText().toString());
        mCompLog.setmName(mNameEditText.getText().toString());
        mCompLog.setmPassword(mPasswordEditText.getText().toString());
        mCompLog.setmNote(mNoteEditText.getText().toString());

        Long addCompId = db.addCompLog(mCompLog);
        // A toast reports a failed write; the fragment then navigates back whether or not the save
        // succeeded.
        if (addCompId == -1) {
            Toast.makeText(getActivity(), "Unable to add ComputerLogin: " + mCompLog.getmName(),
                    Toast.LENGTH_LONG).show();
        }

        getActivity().onBackPressed();
    }
}
