/*
 * Provides the form for creating or editing one Password record: three text fields and an image
 * button, read from and written to DatabasePassword. newInstance puts the record id into the
 * arguments. onCreate opens the database and restores any pending image state. When its view is
 * made, it loads the stored record, or a blank one, and fills the fields. The image button opens a
 * chooser of camera apps and gallery, and onActivityResult turns the returned Uri into the path
 * kept in mCurrentImagePath. The save menu item copies the fields and that path into the record,
 * stores it and goes back.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.obvenor.pranshu.obvenor.Database.DatabasePassword;
import com.obvenor.pranshu.obvenor.Helpers.Constants;
import com.obvenor.pranshu.obvenor.Helpers.FileUtils;
import com.obvenor.pranshu.obvenor.Model.Password;
import com.obvenor.pranshu.obvenor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PasswordDetailsFragment extends Fragment {

    private View mRootView;
    private EditText mNameEditText;
    private EditText mAccountEditText;
    private EditText mPasswordEditText;
    private ImageButton mPasswordImageButton;
    /**
     * Record being shown; it is set when the view is made, either to a new blank Password or to
     * the row loaded from the database.
     */
    private Password mPassword;

    /**
     * True only when a stored record was loaded by id, which decides whether the fields are filled
     * from it.
     */
    private  boolean InEditMode;
    private DatabasePassword db;

    /**
     * File path of the image picked or captured on this screen; when set, it takes priority over
     * the record's own image both when shown and when saved.
     */
    private String mCurrentImagePath = null;

    /**
     * Target file passed to camera apps as EXTRA_OUTPUT; it is kept because a camera result may
     * come back with no Intent data.
     */
    private Uri mCapturedImageURI = null;

    public static PasswordDetailsFragment newInstance(int sectionNumber, long pasId){
        PasswordDetailsFragment fragment = new PasswordDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);

        // The id key is added only for positive ids, so its absence means a new record; for
        // example newInstance(2, 0) gives a blank form.
        if (pasId > 0) {
            args.putLong("customer_id", pasId);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses between new and edit mode from the arguments; it uses db, so it must run after
     * onCreate.
     */
    private void GetPassedInPassword() {
        Bundle args = getArguments();

        if (args == null || !args.containsKey("customer_id")) {
            mPassword = new Password();
            InEditMode = false;
        } else {
            long passwordId = args.getLong("customer_id", 0);

            if (passwordId > 0) {
                mPassword = db.getPasswordById(passwordId);
                InEditMode = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        db = new DatabasePassword(getActivity());

        setHasOptionsMenu(true);

        // Restores the camera target and the chosen path, so a result that arrives after the
        // fragment is recreated still finds them.
        if (savedInstanceState != null) {
            String ImageUriString = savedInstanceState.getString("image_uri");

            if (ImageUriString != null) {
                mCapturedImageURI = Uri.parse(ImageUriString);
            }

            mCurrentImagePath = savedInstanceState.getString("key_image_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mCapturedImageURI != null) {
            outState.putString("image_uri", mCapturedImageURI.toString());
        }

        // Stored even when null, so restoring reads back the same null.
        outState.putString("key_image_path", mCurrentImagePath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_password_details, container, false);
        InitializeViews();

        // Filled only here, with the view, so text typed before the image chooser opens or the
        // screen turns is kept. PopulateFields shows a picked image from mCurrentImagePath first.
        GetPassedInPassword();

        if (InEditMode) {
            PopulateFields();
        }

        return mRootView;
    }

    private void PopulateFields() {
        mNameEditText.setText(mPassword.getAname());
        mAccountEditText.setText(mPassword.getAccount());
        mPasswordEditText.setText(mPassword.getPassword());

        // A newly chosen image is decoded and scaled to 512x512; otherwise the record supplies its
        // own drawable.
        if(mCurrentImagePath!=null && !mCurrentImagePath.isEmpty()) {
            mPasswordImageButton.setImageDrawable(new BitmapDrawable(getResources(), FileUtils.getResizedBitmap(mCurrentImagePath, 512, 512)));
        } else {
            mPasswordImageButton.setImageDrawable(mPassword.getImage(getActivity()));
        }
    }

    private void InitializeViews() {
        mNameEditText = (EditText) mRootView.findViewById(R.id.edit_text_aname);
        mAccountEditText = (EditText) mRootView.findViewById(R.id.edit_text_account);
        mPasswordEditText = (EditText) mRootView.findViewById(R.id.edit_text_ppassword);
        // The third field takes phone-class input and keeps it as typed.
        mPasswordEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        mPasswordImageButton = (ImageButton) mRootView.findViewById(R.id.password_image_button);

        mPasswordImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.password_details_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Both cases fall through to the superclass call, whose result is what gets returned.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;

            case R.id.action_save_password:
                SavePassword();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void SavePassword() {
        mPassword.setAname(mNameEditText.getText().toString());
        mPassword.setAccount(mAccountEditText.getText().toString());
        mPassword.setPassword(mPasswordEditText.getText().toString());

        // With no new path, the record keeps whatever image path it already had.
        if(mCurrentImagePath != null && !mCurrentImagePath.isEmpty()) {
            mPassword.setImagePath(mCurrentImagePath);
        }

        // A return of -1 from addPassword is treated as a failed save; the screen is left either
        // way.
        if (db.addPassword(mPassword) == -1) {
            Toast.makeText(getActivity(), "Unable to add password: " + mPassword.getAname(), Toast.LENGTH_LONG).show();
        }

        getActivity().onBackPressed();
    }


    private void chooseImage() {
        // A name is required because the image file name is built from it.
        if (mNameEditText.getText() == null || mNameEditText.getText().toString().isEmpty()) {
            mNameEditText.setError("Please enter Password for ur acnt");

            return;
        }

        File rootDir = new File(Constants.PICTURE_DIRECTORY);
        // Creates the picture directory if it is missing; the result is not checked.
        rootDir.mkdirs();

        String passwordName = mNameEditText.getText().toString();
        // Whitespace is stripped, so "My Bank" becomes "MyBank" before generateImageName runs.
        passwordName = passwordName.replaceAll("\\s+","");
        File file = new File(rootDir, FileUtils.generateImageName(passwordName));
        mCapturedImageURI = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getActivity().getPackageManager();
        if(packageManager != null) {
            // Builds one explicit Intent per camera activity found, each told to write into the
            // prepared file, so the chooser lists every camera app as its own entry.
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            for(ResolveInfo res : listCam) {
                if(res.activityInfo != null) {
                    final String packageName = res.activityInfo.packageName;
                    final Intent intent = new Intent(captureIntent);
                    intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    intent.setPackage(packageName);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                    cameraIntents.add(intent);
                }
            }
        }

        // Filesystem.
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        // The result is handled in onActivityResult under the same request code.
        startActivityForResult(chooserIntent, Constants.ACTION_REQUEST_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            Uri imageUri;

            // Camera results come back without a data Uri; the output file was set beforehand
            if(data == null || data.getData() == null)
                imageUri = mCapturedImageURI;
            else
                imageUri = data.getData();

            // Nothing happens if neither the camera nor the picker supplied a Uri.
            if (imageUri == null)
                return;

            // Only for this request code is a media scan broadcast sent, so the new file gets
            // indexed by the media store.
            if(requestCode == Constants.ACTION_REQUEST_IMAGE) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(imageUri);
                getActivity().sendBroadcast(mediaScanIntent);
            }

            // Any successful result, whatever its request code, is resolved to a file path through
            // FileUtils; a null or empty path leaves the button image unchanged.
            mCurrentImagePath = FileUtils.getPath(getActivity(), imageUri);
            if (mCurrentImagePath!= null && !mCurrentImagePath.isEmpty()) {
                mPasswordImageButton.setImageDrawable(new BitmapDrawable(getResources(), FileUtils.getResizedBitmap(mCurrentImagePath, 512, 512)));
            }
        }
    }

}
