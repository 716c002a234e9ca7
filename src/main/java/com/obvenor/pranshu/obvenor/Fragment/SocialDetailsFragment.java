/*
 * Provides the form for creating or editing one Social entry, with site, user name, password and
 * note fields backed by DatabaseSocial. newInstance puts the entry id into the arguments only when
 * it is positive. onCreate opens the database and enables up navigation. When its view is made,
 * it picks a blank Social or loads the stored one and fills the fields; text typed since then
 * survives leaving the app and turning the screen. The save menu item copies the four
 * fields into the entry, stores it through addSocial and goes back whatever the outcome.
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

import com.obvenor.pranshu.obvenor.Database.DatabaseSocial;
import com.obvenor.pranshu.obvenor.Model.Social;
import com.obvenor.pranshu.obvenor.R;

public class SocialDetailsFragment extends Fragment {

    private View mRootView;
    private EditText sSiteEditText;
    private EditText sUnameEditText;
    private EditText sPasswordEditText;
    private EditText sNoteEditText;

    private TextView sName;
    private TextView sAccount;
    private TextView sPassword;
    private TextView sNote;

    /**
     * Entry being edited; it is loaded each time the view is made.
     */
    private Social mSocial;

    /**
     * True only when a stored entry was loaded by id.
     */
    private  boolean InEditMode;
    private DatabaseSocial db;

    public static SocialDetailsFragment newInstance(int sectionNumber, long socialId){
        SocialDetailsFragment fragment = new SocialDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);

        // An absent id key means a new entry; for example, a socialId of 0 produces a blank form.
        if (socialId > 0) {
            args.putLong("customer_id", socialId);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses db, so it must not run before onCreate.
     */
    private void GetPassedInSocial() {
        Bundle args = getArguments();

        if (args == null || !args.containsKey("customer_id")) {
            mSocial = new Social();
            InEditMode = false;
        } else {
            long socialId = args.getLong("customer_id", 0);

            if (socialId > 0) {
                mSocial = db.getSocialById(socialId);
                InEditMode = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        db = new DatabaseSocial(getActivity());

        setHasOptionsMenu(true);

        // The host activity must be an ActionBarActivity with a support action bar, since both are
        // used without checks.
        ActionBarActivity activity = (ActionBarActivity)getActivity();
        ActionBar theBar = activity.getSupportActionBar();

        //Set the bar to support up nav
        theBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_social_details, container, false);

        InitializeViews();

        // Filled only here, with the view, so returning to the screen keeps what was typed.
        GetPassedInSocial();

        if (InEditMode) {
            PopulateFields();
        }

        return mRootView;
    }

    private void PopulateFields() {
        sSiteEditText.setText(mSocial.getSocialName());
        sUnameEditText.setText(mSocial.getSocialUName());
        sPasswordEditText.setText(mSocial.getSocialPassword());
        sNoteEditText.setText(mSocial.getSocialNote());
    }

    private void InitializeViews() {
        sSiteEditText = (EditText) mRootView.findViewById(R.id.edit_text_social_site);
        sUnameEditText = (EditText) mRootView.findViewById(R.id.edit_text_social_uname);
        sPasswordEditText = (EditText) mRootView.findViewById(R.id.edit_text_social_password);
        sNoteEditText = (EditText)mRootView.findViewById(R.id.edit_text_social_note);

        sAccount = (TextView)mRootView.findViewById(R.id.social_account);
        sName = (TextView)mRootView.findViewById(R.id.social_uname);
        sPassword = (TextView) mRootView.findViewById(R.id.social_password);
        sNote = (TextView) mRootView.findViewById(R.id.social_note);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.social_details_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still return the superclass result.
        switch (item.getItemId()){
            case android.R.id.home:
                getActivity().onBackPressed();
                break;

            case R.id.action_save_social:
                SaveSocial();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void SaveSocial() {
        mSocial.setSocialName(sSiteEditText.getText().toString());
        mSocial.setSocialUName(sUnameEditText.getText().toString());
        mSocial.setSocialPassword(sPasswordEditText.getText().toString());
        mSocial.setSocialNote(sNoteEditText.getText().toString());

        // A return of -1 from addSocial is taken as a failed save and reported with the entered
        // site name.
        if (db.addSocial(mSocial) == -1) {
            Toast.makeText(getActivity(), "Unable to add ComputerLogin: " + mSocial.getSocialName(), Toast.LENGTH_LONG).show();
        }

        getActivity().onBackPressed();
    }

}
