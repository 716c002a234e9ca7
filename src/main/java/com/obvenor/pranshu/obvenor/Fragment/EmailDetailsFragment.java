/*
 * Shows a form for creating or editing a stored email account record. newInstance puts the section
 * number and, when positive, the record id into the arguments. onCreate opens DatabaseEmail,
 * onCreateView binds the input fields, loads the record or a fresh Email and fills the fields
 * in edit mode. The save menu item copies all six fields into the record, writes it
 * through DatabaseEmail.addEmail and returns to the previous screen.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.obvenor.pranshu.obvenor.Database.DatabaseEmail;
import com.obvenor.pranshu.obvenor.Model.Email;
import com.obvenor.pranshu.obvenor.R;

public class EmailDetailsFragment extends Fragment {
    private View mRootView;
    private EditText EditTextemailID;
    private  EditText EditTextemailAlternate;
    private  EditText EditTextemailPassword;
    private  EditText EditTextemailSecQue;
    private  EditText EditTextemailSecAns;
    private  EditText EditTextemailNote;
    private TextView emaiID;
    private  TextView emailAlt;
    private  TextView emailPass;
    private  TextView emailSQ;
    private  TextView emailSA;
    private  TextView emailNote;
    /**
     * Record shown in the form; GetPassedInEmail sets it when the view is made.
     */
    private Email mEmail;
    private DatabaseEmail db;
    /**
     * True only when a positive id was passed and the record was loaded; it gates PopulateFields.
     */
    private boolean InEditMode;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EmailDetailsFragment.
     */
    public static EmailDetailsFragment newInstance(int sectionNumber,long emailID) {
        // An id of zero or less leaves customer_id out, which GetPassedInEmail reads as create
        // mode; for example newInstance(2, 0) stores only section_number 2.
        EmailDetailsFragment fragment = new EmailDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        if (emailID > 0) {
            args.putLong("customer_id", emailID);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key is present only for positive ids, so its absence means a new record is being
     * created; the lookup relies on db, which onCreate sets before onCreateView calls this.
     */
    private void GetPassedInEmail(){
        Bundle args = getArguments();

        if (args != null && args.containsKey("customer_id")) {
            long emailID = args.getLong("customer_id", 0);
            if (emailID > 0) {
                mEmail = db.getEmailById(emailID);
                InEditMode = true;
            }
        } else {
            mEmail = new Email();
            InEditMode = false;
        }
    }

    public EmailDetailsFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it is ready before onCreateView queries it.
        db = new DatabaseEmail(getActivity());
        // The host is cast to ActionBarActivity, so this fragment needs such a host; the Up arrow
        // enabled below is handled as android.R.id.home.
        setHasOptionsMenu(true);


        ((ActionBarActivity) getActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Widgets are bound before PopulateFields runs. The form is filled only here, with the
        // view, so returning to the screen keeps what was typed.
        mRootView = inflater.inflate(R.layout.fragment_email_details, container, false);
        InitializeViews();
        GetPassedInEmail();
        if (InEditMode) {
            PopulateFields();
        }
        return mRootView;
    }

    private void PopulateFields(){
        EditTextemailID.setText(mEmail.getEmailID());
        EditTextemailAlternate.setText(mEmail.getEmailAlternate());
        EditTextemailPassword.setText(mEmail.getEmailPassword());
        EditTextemailSecQue.setText(mEmail.getEmailSecQue());
        EditTextemailSecAns.setText(mEmail.getEmailSecAns());
        EditTextemailNote.setText(mEmail.getEmailNote());
    }
    private void InitializeViews(){
        EditTextemailID=(EditText)mRootView.findViewById(R.id.edit_text_emailID);
        EditTextemailAlternate=(EditText)mRootView.findViewById(R.id.edit_text_email_alternate);
        EditTextemailPassword=(EditText)mRootView.findViewById(R.id.edit_text_email_password);
        EditTextemailSecQue=(EditText)mRootView.findViewById(R.id.edit_text_email_sec_que);
        EditTextemailSecAns=(EditText)mRootView.findViewById(R.id.edit_text_email_sec_ans);
        EditTextemailNote=(EditText)mRootView.findViewById(R.id.edit_text_email_note);
        emaiID=(TextView)mRootView.findViewById(R.id.emailID);
        emailAlt=(TextView)mRootView.findViewById(R.id.email_alternate);
        emailPass=(TextView)mRootView.findViewById(R.id.email_password);
        emailSQ=(TextView)mRootView.findViewById(R.id.email_sec_que);
        emailSA=(TextView)mRootView.findViewById(R.id.email_sec_ans);
        emailNote=(TextView)mRootView.findViewById(R.id.email_note);
    }

    /**
     * Setup Menu items for this Activity
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.email_details_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handle selection of an Overflow menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and save both act and then return the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.action_save_email:
                SaveEmail();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void SaveEmail() {
        // All six fields are taken as typed, so an empty input is stored as an empty string.
        mEmail.setEmailID(EditTextemailID.getText().toString());
        mEmail.setEmailAlternate(EditTextemailAlternate.getText().toString());
        mEmail.setEmailPassword(EditTextemailPassword.getText().toString());
        mEmail.setEmailSecQue(EditTextemailSecQue.getText().toString());
        mEmail.setEmailSecAns(EditTextemailSecAns.getText().toString());
        mEmail.setEmailNote(EditTextemailNote.getText().toString());


        // A return of -1 from addEmail is treated as failure and shown as a long toast; the screen
        // closes afterwards either way.
        if (db.addEmail(mEmail) == -1) {
            Toast.makeText(getActivity(),
                    "Unable to add ComputerLogin: "
                            + mEmail.getEmailID(), Toast.LENGTH_LONG)
                    .show();

        }
        getActivity().onBackPressed();

    }

}
