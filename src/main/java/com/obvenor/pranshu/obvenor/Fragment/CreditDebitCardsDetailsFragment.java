/*
 * Shows a form for creating or editing a stored card record, with an optional photo. newInstance
 * packs the section number and, when positive, the record id into the arguments. onCreate opens
 * DatabaseCards and restores any pending image state, onCreateView binds the widgets, loads
 * either the stored card or a fresh Card and fills the form in edit mode. Tapping the image
 * button opens one chooser offering camera and gallery sources, and onActivityResult turns the
 * returned Uri into a file path kept in mCurrentImagePath. The save menu item copies every field
 * and that path into the card and writes it through DatabaseCards.addCard.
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
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvenor.pranshu.obvenor.Database.DatabaseCards;
import com.obvenor.pranshu.obvenor.Helpers.Constants;
import com.obvenor.pranshu.obvenor.Helpers.FileUtils;
import com.obvenor.pranshu.obvenor.Model.Card;
import com.obvenor.pranshu.obvenor.NavMainActivity;
import com.obvenor.pranshu.obvenor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreditDebitCardsDetailsFragment extends Fragment {
    private View mRootView;
    private EditText name;
    private EditText no;
    private EditText pin;
    private EditText cnote;
    private EditText holder;
    private EditText exp;
    private EditText scode;
    private EditText plimit;
    private TextView tname;
    private TextView tno;
    private TextView tpin;
    private TextView tcnote;
    private TextView tholder;
    private TextView texp;
    private TextView tscode;
    private TextView tplimit;
    private ImageButton mCardImageButton;
    /**
     * Target file Uri handed to camera apps as EXTRA_OUTPUT. It is kept across recreation by
     * onSaveInstanceState because a camera result can arrive with no data Intent, and then this
     * Uri is the only record of where the photo was written.
     */
    private Uri mCapturedImageURI = null;
    /**
     * Record being shown; GetPassedInCard sets it when the view is made, either loaded from the
     * database or as a new empty Card.
     */
    private Card cCard;
    private DatabaseCards db;
    /**
     * True only when the arguments carry a positive id and the card was loaded; it decides whether
     * PopulateFields runs.
     */
    private boolean InEditMode;
    /**
     * File path of the image picked or captured in this session; it stays null until
     * onActivityResult resolves one, and when set it takes priority over the card's stored image
     * both for display and on save.
     */
    private String mCurrentImagePath = null;

    /**
     * An id of zero or less leaves the customer_id key out entirely, which GetPassedInCard reads
     * as create mode; for example newInstance(3, 0) yields a bundle holding only section_number 3.
     */
    public static CreditDebitCardsDetailsFragment newInstance(int sectionNumber, long compId) {

        CreditDebitCardsDetailsFragment fragment = new CreditDebitCardsDetailsFragment();

        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        if (compId > 0) {
            args.putLong("customer_id", compId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Because newInstance stores only positive ids, the key is present exactly when editing, so
     * the else branch is the new-card case; the lookup needs db, which onCreate has already set.
     */
    private void GetPassedInCard() {
        // Get passed in arguments to see if an existing card is being edited
        Bundle args = getArguments();

        if (args != null && args.containsKey("customer_id")) {
            long cardId = args.getLong("customer_id", 0);
            if (cardId > 0) {
                cCard = db.getCardById(cardId);
                InEditMode = true;
            }
        } else {
            cCard = new Card();
            InEditMode = false;
        }

    }
    public CreditDebitCardsDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database helper must exist before onCreateView, since GetPassedInCard queries it there.
        db = new DatabaseCards(getActivity());
        // The host is cast to ActionBarActivity, so this fragment needs such a host; the Up arrow
        // enabled here comes back to onOptionsItemSelected as android.R.id.home.
        setHasOptionsMenu(true);

        ((ActionBarActivity) getActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        // Restores the camera target Uri and the chosen image path written by onSaveInstanceState,
        // so a capture or pick that outlives a rotation or process restart can still be shown and
        // saved.
        if (savedInstanceState != null) {
            final String ImageUriString = savedInstanceState.getString("image_uri");
            if (ImageUriString != null) {
                mCapturedImageURI = Uri.parse(ImageUriString);
            }
            mCurrentImagePath = savedInstanceState.getString("key_image_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The Uri is stored as a string and parsed back in onCreate; the path is stored even when
        // null, and getString then returns null again.
        if (mCapturedImageURI != null) {
            outState.putString("image_uri", mCapturedImageURI.toString());
        }
        outState.putString("key_image_path", mCurrentImagePath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound first, so PopulateFields and chooseImage find their widgets already
        // assigned. The card is loaded only here, with the view, so text typed before the image
        // chooser opens or the screen turns is kept; a picked image lives in mCurrentImagePath.
        mRootView = inflater.inflate(R.layout.fragment_card_details, container, false);
        InitializeViews();
        GetPassedInCard();
        if (InEditMode) {
            PopulateFields();
        }
        return mRootView;
    }

    /**
     * Populate the widgets with data previously set
     */
    private void PopulateFields() {
        name.setText(cCard.getcCardName());
        no.setText(cCard.getcCardNo());
        pin.setText(cCard.getcCardPin());
        holder.setText(cCard.getcCardHolder());
        exp.setText(cCard.getcExpiration());
        plimit.setText(cCard.getcPaymentLimit());
        scode.setText(cCard.getcSecurityCode());
        cnote.setText(cCard.getcNote());

        // A freshly chosen image wins over the card's stored one, and it is decoded through
        // FileUtils.getResizedBitmap with 512 by 512 requested.
        if (mCurrentImagePath != null && !mCurrentImagePath.isEmpty()) {
            mCardImageButton.setImageDrawable(
                    new BitmapDrawable(getResources(),
                            FileUtils.getResizedBitmap(mCurrentImagePath,
                                    512, 512))
            );
        } else {
            mCardImageButton.setImageDrawable(cCard.getImage(getActivity()));
        }

    }

    private void InitializeViews() {
        name = (EditText)mRootView.findViewById(R.id.edit_text_card_name);
        no = (EditText)mRootView.findViewById(R.id.edit_text_card_no);
        pin = (EditText)mRootView.findViewById(R.id.edit_text_card_pin);
        cnote = (EditText)mRootView.findViewById(R.id.edit_text_card_note);
        holder = (EditText)mRootView.findViewById(R.id.edit_text_card_holder);
        exp = (EditText)mRootView.findViewById(R.id.edit_text_card_exp);
        plimit = (EditText)mRootView.findViewById(R.id.edit_text_card_plimit);
        scode = (EditText)mRootView.findViewById(R.id.edit_text_card_scode);

        tholder = (TextView) mRootView.findViewById(R.id.card_holder);
        texp = (TextView) mRootView.findViewById(R.id.card_exp);
        tscode = (TextView) mRootView.findViewById(R.id.card_scode);
        tplimit = (TextView) mRootView.findViewById(R.id.card_plimit);
        tpin = (TextView) mRootView.findViewById(R.id.card_pin);
        tname = (TextView) mRootView.findViewById(R.id.card_name);
        tcnote = (TextView) mRootView.findViewById(R.id.card_note);
        tno = (TextView) mRootView.findViewById(R.id.card_no);

        mCardImageButton = (ImageButton) mRootView.findViewById(R.id.card_image_button);
        // The image button is the only entry point to the camera and gallery flow.
        mCardImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // Reports section_number to the host NavMainActivity; the arguments set by newInstance
        // must be present, and a host of any other type fails the cast.
        super.onAttach(activity);
        ((NavMainActivity) activity).onSectionAttached(
                getArguments().getInt("section_number"));
    }

    /**
     * Setup Menu items for this Activity
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.card_details_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handle selection of an Overflow menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass, so the returned value is always
        // the base Fragment's answer.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.action_save_card:
                SaveCard();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save the current Card
     */
    private void SaveCard() {
        // Every text field is copied from the form, so a field left empty is stored as an empty
        // string rather than keeping its previous value.
        cCard.setcCardName(name.getText().toString());
        cCard.setcCardNo(no.getText().toString());
        cCard.setcCardPin(pin.getText().toString());
        cCard.setcCardHolder(holder.getText().toString());
        cCard.setcExpiration(exp.getText().toString());
        cCard.setcSecurityCode(scode.getText().toString());
        cCard.setcPaymentLimit(plimit.getText().toString());
        cCard.setcNote(cnote.getText().toString());
        // The image path is overwritten only when a new image was chosen, so saving without
        // picking one keeps the card's existing image.
        if (mCurrentImagePath != null && !mCurrentImagePath.isEmpty()) {
            cCard.setImagePath(mCurrentImagePath);
        }
        // A return of -1 from addCard is treated as failure and shown as a long toast, but the
        // screen still closes below.
        if (db.addCard(cCard) == -1) {
            Toast.makeText(getActivity(),
                    "Unable to add Card: "
                            + cCard.getcCardName(), Toast.LENGTH_LONG)
                    .show();

        }
        // Leaves the screen after every save attempt, whether or not the write succeeded.
        getActivity().onBackPressed();


    }

    private void chooseImage() {
        // The card name is required first because it becomes part of the image file name; with an
        // empty name the field shows an error and no chooser opens.
        if (name.getText() == null || name.getText().toString().isEmpty()) {
            name.setError("Please enter your card name");
            return;
        }
            // Creates the picture directory when missing; the mkdirs result is ignored, since an
            // existing directory also makes it return false.
            File rootDir = new File(Constants.PICTURE_DIRECTORY);
        //noinspection ResultOfMethodCallIgnored
        rootDir.mkdirs();
        String cardName = name.getText().toString();
        // Whitespace is stripped before the name goes into a file name, so "My Visa Card" becomes
        // "MyVisaCard" before FileUtils.generateImageName builds the name from it.
        cardName = cardName.replaceAll("\\s+","");
                //noinspection ConstantConditions
                    File file = new File(rootDir, FileUtils.generateImageName(cardName));
            // Set before launching so onActivityResult can fall back to it when a camera app
            // returns no data.
            mCapturedImageURI = Uri.fromFile(file);

            final List<Intent> cameraIntents = new ArrayList<Intent>();
            final Intent captureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            final PackageManager packageManager = getActivity().getPackageManager();
            if (packageManager != null) {
                // One explicit Intent is built per installed camera activity, each pinned to its
                // component and told to write to the same target Uri.
                final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
                for (ResolveInfo res : listCam) {
                    if (res.activityInfo != null) {
                        final String packageName = res.activityInfo.packageName;
                        final Intent intent = new Intent(captureIntent);
                        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                        intent.setPackage(packageName);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
                        cameraIntents.add(intent);
                    }
                }
            }

            final Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            // The gallery GET_CONTENT Intent is the chooser's main target and the camera Intents
            // are added as extra initial entries, so the user picks either source in a single
            // dialog.
            final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
            startActivityForResult(chooserIntent, Constants.ACTION_REQUEST_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled; a cancel leaves the previous image and path
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            Uri capturedImageUri = null;
            // A result with no Uri is taken to mean a camera wrote to the EXTRA_OUTPUT file, so the
            // saved target Uri is used; otherwise the Uri returned in the data is used.
            if (data == null || data.getData() == null) {
                capturedImageUri = mCapturedImageURI;
            } else {
                capturedImageUri = data.getData();
            }
            if (capturedImageUri != null) {
                // For the image request the Uri is broadcast to the media scanner so the new
                // picture enters the device's media store.
                if (requestCode == Constants.ACTION_REQUEST_IMAGE) {
                    Intent mediaScanIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(capturedImageUri);
                    getActivity().sendBroadcast(mediaScanIntent);
                }
                // FileUtils.getPath converts the Uri to a file path; when it yields null or empty,
                // the button keeps its previous image and SaveCard leaves the card's image
                // unchanged.
                mCurrentImagePath = FileUtils.getPath(getActivity(), capturedImageUri);
                if (mCurrentImagePath != null && !mCurrentImagePath.isEmpty()) {
                    mCardImageButton.setImageDrawable(
                            new BitmapDrawable(getResources(),
                                    FileUtils.getResizedBitmap(
                                            mCurrentImagePath,
                                            512,
                                            512)));
                }
            }
        }
    }
}
