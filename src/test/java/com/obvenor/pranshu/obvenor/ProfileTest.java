/*
 * Drives Tab1 and Tab2. For Tab1 it checks the profile row built from the "usname" extra, the
 * item-click toast, the confirm dialog that leads to Tab2, and the settings link. For Tab2 it
 * checks that the two gender boxes exclude each other and that clicking the title fills a sample
 * user.
 */
package com.obvenor.pranshu.obvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void tab1ShowsProfileAndOpensEditAndSettings() {
        Intent intent = new Intent().putExtra("usname", "alice");
        Tab1 activity = Robolectric.buildActivity(Tab1.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listViewprof);
        // The row is built fresh from the adapter, and its first text is the "usname" extra.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("alice", ((TextView) row.findViewById(R.id.texttabcustom1)).getText().toString());
        assertEquals("View Your Profile", ((TextView) row.findViewById(R.id.texttabcustom2)).getText().toString());
        assertEquals(R.drawable.ic_launcher,
                shadowOf(((ImageView) row.findViewById(R.id.imageViewcustom1)).getBackground()).getCreatedFromResId());

        list.performItemClick(row, 0, 0);
        // Positions are shown counting from 1, so position 0 reads "item no.1".
        assertEquals("You have selected item no.1", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.texttab01).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" only dismisses the dialog and starts nothing.
        dialog.findViewById(R.id.buttonNo).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.texttab01).performClick();
        // A new dialog is opened; pressing "Yes" on it starts Tab2.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertEquals(Tab2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.texttab02).performClick();
        assertEquals("Settings", ShadowToast.getTextOfLatestToast());
        // The settings link shows a toast and starts the system settings action.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tab2PairsGenderBoxesAndStoresSampleUser() {
        Tab2 activity = Robolectric.buildActivity(Tab2.class).setup().get();
        CheckBox male = (CheckBox) activity.findViewById(R.id.checkBox1);
        CheckBox female = (CheckBox) activity.findViewById(R.id.checkBox2);
        male.setChecked(true);
        // Checking the first box disables the second; unchecking it enables it again.
        assertFalse(female.isEnabled());
        male.setChecked(false);
        assertTrue(female.isEnabled());

        // Clicking the title fills `user_One` with fixed sample values: "Name", age 21, gender
        // "M".
        activity.findViewById(R.id.textViewTab2Title).performClick();
        assertNotNull(activity.user_One);
        assertEquals("Name", activity.user_One.getName());
        assertEquals(21, activity.user_One.getAge());
        assertEquals("M", activity.user_One.getGender());
    }
}
