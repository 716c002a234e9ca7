/*
 * Checks that card and password pictures taken with a camera are shown, saved and listed, under
 * Robolectric. `addCamera` registers a fake camera app so a capture intent resolves. `takePicture`
 * then plays the camera's part. It clicks the picture button, reads the output file from the
 * chooser's first initial intent, writes a JPEG there and delivers RESULT_OK back. Each test
 * writes its picture at its own width, so a later width check shows which picture ended up in a
 * view.
 */
package com.obvenor.pranshu.obvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvenor.pranshu.obvenor.Database.DatabaseCards;
import com.obvenor.pranshu.obvenor.Database.DatabasePassword;
import com.obvenor.pranshu.obvenor.Helpers.Constants;
import com.obvenor.pranshu.obvenor.Helpers.Enums.FragmentEnums;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    /**
     * Throws ClassCastException unless the view holds a BitmapDrawable, so every width check also
     * proves a real bitmap is shown.
     */
    private static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Without a resolvable ACTION_IMAGE_CAPTURE activity the package manager finds no camera. The
     * package and class names only need to be non-empty.
     */
    private static void addCamera(Activity activity) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera writes a picture of the given width to the file it is offered and returns result. */
    private static String takePicture(Activity activity, ImageButton button, int width, Intent result) throws Exception {
        button.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The capture intent is the chooser's first initial intent; its EXTRA_OUTPUT Uri gives the
        // file the app will read back.
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // Pictures are always 30 pixels high; only the width varies between calls.
        ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
        // The result is delivered for the chooser intent, since that is the activity that was
        // started for result.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        return path;
    }

    /**
     * Walks the card form through a name check, two camera pictures, saving, and a second card
     * with no picture, then checks both list thumbnails.
     */
    @Test
    public void cardPictureFromCameraIsShownSavedAndListed() throws Exception {
        NavMainActivity activity = Screens.startNav();
        addCamera(activity);
        // Drawer position 5 is the screen whose add action opens the card form used below.
        Screens.select(activity, 5);
        Screens.menu(activity, R.id.action_add);

        ImageButton button = (ImageButton) activity.findViewById(R.id.card_image_button);
        // With the name still empty, the click only sets an error on the name field.
        button.performClick();
        assertEquals("Please enter your card name",
                ((EditText) activity.findViewById(R.id.edit_text_card_name)).getError().toString());

        Screens.type(activity, R.id.edit_text_card_name, "My Visa");
        button.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("Select Source", chooser.intent.getStringExtra(Intent.EXTRA_TITLE));
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        String path = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // The name "My Visa" gives a path in the picture directory starting "MyVisa_", with the
        // space dropped, and ending ".jpg".
        assertTrue(path, path.startsWith(Constants.PICTURE_DIRECTORY + "MyVisa_") && path.endsWith(".jpg"));

        // The camera writes its picture to the file it was given and returns no data.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
        // A null data Intent is the case where the picture exists only in the file.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(40, bitmap(button.getDrawable()).getWidth());
        // A camera may return a result that holds no picture Uri; its picture is in the file.
        path = takePicture(activity, button, 60, new Intent());
        // Width 60, not 40, shows the second picture replaced the first on the button.
        assertEquals(60, bitmap(button.getDrawable()).getWidth());
        Screens.menu(activity, R.id.action_save_card);
        // The first saved card gets id 1 and stores the path of the second picture.
        assertEquals(path, new DatabaseCards(activity).getCardById(1).getImagePath());

        Screens.menu(activity, R.id.action_add);
        Screens.type(activity, R.id.edit_text_card_name, "Plain");
        Screens.menu(activity, R.id.action_save_card);
        ListView list = (ListView) activity.findViewById(R.id.record_list);
        // Row 0 is the pictured card, at width 60. Row 1, "Plain", falls back to the default card
        // drawable.
        assertEquals(60, bitmap(thumbnail(list, 0)).getWidth());
        assertEquals(R.drawable.default_card_picture, shadowOf(thumbnail(list, 1)).getCreatedFromResId());
    }

    /**
     * Builds the row fresh through the adapter, passing a null convertView, so no laid-out list is
     * needed.
     */
    private static Drawable thumbnail(ListView list, int position) {
        return ((ImageView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.card_image_thumbnail)).getDrawable();
    }

    /**
     * Opens the password form through `CustomerDetailsFragment`, saves it with a picture, and
     * reopens it through `PasswordDetailsFragment`.
     */
    @Test
    public void passwordFormSavesAndOpensUnderBothNames() throws Exception {
        NavMainActivity activity = Screens.startNav();
        addCamera(activity);
        activity.ReplaceFragment(FragmentEnums.CustomerDetailsFragment, 0, 0);
        // The fragment replacement runs on the main looper, so the form's views exist only after
        // idling.
        Screens.idle();
        ImageButton button = (ImageButton) activity.findViewById(R.id.password_image_button);
        button.performClick();
        // Clicking the picture button before a name is entered sets this error instead of starting
        // the chooser.
        assertEquals("Please enter Password for ur acnt",
                ((EditText) activity.findViewById(R.id.edit_text_aname)).getError().toString());

        Screens.type(activity, R.id.edit_text_aname, "Bank");
        takePicture(activity, button, 50, new Intent());
        assertEquals(50, bitmap(button.getDrawable()).getWidth());
        Screens.type(activity, R.id.edit_text_account, "alice");
        Screens.type(activity, R.id.edit_text_ppassword, "2125550123");
        Screens.menu(activity, R.id.action_save_password);
        // The saved record gets id 1, which is the last argument passed when the form is reopened
        // below.
        assertEquals("alice", new DatabasePassword(activity).getPasswordById(1).getAccount());

        activity.ReplaceFragment(FragmentEnums.PasswordDetailsFragment, 0, 1);
        Screens.idle();
        assertEquals("Bank", Screens.text(activity, R.id.edit_text_aname));
        assertEquals("2125550123", Screens.text(activity, R.id.edit_text_ppassword));
    }
}
