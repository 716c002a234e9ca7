/*
 * Shows a form for creating or editing a stored online shop account record with site, user name,
 * password and note. newInstance puts the section number and, when positive, the record id into
 * the arguments. onCreate opens DatabaseEshop, onCreateView binds the inputs, loads
 * the record or a fresh Eshop and fills the inputs in edit mode. The save menu item copies the
 * four fields into the record, writes it through DatabaseEshop.addEshop and leaves the screen.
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

import com.obvenor.pranshu.obvenor.Database.DatabaseEshop;
import com.obvenor.pranshu.obvenor.Model.Eshop;
import com.obvenor.pranshu.obvenor.R;

public class EshopDetailsFragment extends Fragment {
    private View mRootView;
    private EditText EditTextEshopSite;
    private EditText EditTextEshopUName;
    private EditText EditTextEshopPassword;
    private EditText EditTextEshopNote;
    /**
     * Record shown in the form; GetPassedInEshop sets it when the view is made.
     */
    private Eshop mEshop;
    private TextView essite;
    private TextView esuname;
    private TextView espass;
    private TextView esnote;
    /**
     * True only when a positive id was passed and the record was loaded; it decides whether
     * PopulateFields runs.
     */
    private boolean InEditMode;
    private DatabaseEshop db;



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EshopDetailsFragment.
     */
    public static EshopDetailsFragment newInstance(int sectionNumber,long eshopID) {
        // An id of zero or less leaves customer_id out of the arguments, which GetPassedInEshop
        // reads as create mode.
        EshopDetailsFragment fragment = new EshopDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        if (eshopID > 0) {
            args.putLong("customer_id", eshopID);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The key exists only for positive ids, so the else branch is the new-record case; the lookup
     * needs db from onCreate, which runs before onCreateView.
     */
    private void GetPassedInEshop(){
        Bundle args = getArguments();

        if (args != null && args.containsKey("customer_id")) {
            long eshopID = args.getLong("customer_id", 0);
            if (eshopID > 0) {
                mEshop = db.getEshopById(eshopID);
                InEditMode = true;
            }
        } else {
            mEshop = new Eshop();
            InEditMode = false;
        }
    }

    public EshopDetailsFragment(){}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onCreateView queries it.
        db = new DatabaseEshop(getActivity());
        // The host is cast to ActionBarActivity, so this fragment needs such a host; the Up arrow
        // enabled below arrives as android.R.id.home.
        setHasOptionsMenu(true);


        ((ActionBarActivity) getActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Only calls through to the superclass; this screen stores no extra state of its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Widgets are bound first, so PopulateFields finds them assigned. The form is filled
        // only here, with the view, so returning to the screen keeps what was typed.
        mRootView = inflater.inflate(R.layout.fragment_eshop_details, container, false);
        InitializeViews();
        GetPassedInEshop();
        if (InEditMode) {
            PopulateFields();
        }
        return mRootView;
    }

    private void PopulateFields(){
        EditTextEshopSite.setText(mEshop.getEshopSite());
        EditTextEshopUName.setText(mEshop.getEshopUName());
        EditTextEshopPassword.setText(mEshop.getEshopPassword());
        EditTextEshopNote.setText(mEshop.getEshopNote());
    }
    private void InitializeViews(){
        EditTextEshopSite=(EditText)mRootView.findViewById(R.id.edit_text_eshop_site);
        EditTextEshopUName=(EditText)mRootView.findViewById(R.id.edit_text_eshop_uname);
        EditTextEshopPassword=(EditText)mRootView.findViewById(R.id.edit_text_eshop_password);
        EditTextEshopNote=(EditText)mRootView.findViewById(R.id.edit_text_eshop_note);
        essite=(TextView)mRootView.findViewById(R.id.eshop_account);
        esuname=(TextView)mRootView.findViewById(R.id.eshop_uname);
        espass=(TextView)mRootView.findViewById(R.id.eshop_password);
        esnote=(TextView)mRootView.findViewById(R.id.eshop_note);
    }

    /**
     * Setup Menu items for this Activity
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.eshop_details_menu, menu);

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
            case R.id.action_save_ecommerce:
                SaveEshop();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
    private void SaveEshop(){
        // Inputs are copied as typed, so an empty input is stored as an empty string.
        mEshop.setEshopSite(EditTextEshopSite.getText().toString());
        mEshop.setEshopUName(EditTextEshopUName.getText().toString());
        mEshop.setEshopPassword(EditTextEshopPassword.getText().toString());
        mEshop.setEshopNote(EditTextEshopNote.getText().toString());


        // A return of -1 from addEshop is treated as failure and reported with a long toast naming
        // the site.
        if (db.addEshop(mEshop) == -1) {
            Toast.makeText(getActivity(),
                    "Unable to add ComputerLogin: "
                            + mEshop.getEshopSite(), Toast.LENGTH_LONG)
                    .show();

        }
        // Leaves the screen after every save attempt, whether or not the write succeeded.
        getActivity().onBackPressed();

    }

}
