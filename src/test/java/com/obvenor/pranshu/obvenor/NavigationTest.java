/*
 * Robolectric tests of the navigation drawer and the screens it opens. They start NavMainActivity
 * through Screens.startNav, pick drawer rows with Screens.select, and check the content fragment,
 * the action bar title, and the intents started by the Settings and Feedback buttons. The last
 * test builds CustomEmailActivity directly to check the mail intent it sends.
 */
package com.obvenor.pranshu.obvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvenor.pranshu.obvenor.Fragment.ComputerLoginListFragment;
import com.obvenor.pranshu.obvenor.Fragment.SocialListFragment;
import com.obvenor.pranshu.obvenor.Fragment.fragmentAbout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void drawerListsSectionsAndSwitchesContent() {
        NavMainActivity activity = Screens.startNav();
        // With no selection yet, the app shows the computer login list.
        assertTrue(Screens.content(activity) instanceof ComputerLoginListFragment);
        assertEquals("Computer Login", activity.getSupportActionBar().getTitle());

        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // The spinner row comes first and is listed as null, because its DrawerItem has neither
        // title nor name; rows 1 and 7 are the headers.
        assertEquals(Arrays.asList(null, "CREDENTIALS", "Computer Login", "E-Mail Accounts", "Social Sites",
                "Credit/Debit Cards", "e-Commerce Sites", "OTHER OPTIONS", "About", "Settings", "Feedback"),
                Screens.rows(drawer));
        // A null convertView makes the adapter inflate a fresh row, so the spinner's visibility
        // comes from this item alone.
        assertEquals(View.VISIBLE,
                drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.drawerSpinner).getVisibility());
        // These are the entry rows; the spinner at 0 and the headers at 1 and 7 are skipped.
        for (int position : new int[]{2, 3, 4, 5, 6, 8, 9, 10}) {
            View row = drawer.getAdapter().getView(position, null, drawer);
            assertNotNull(((ImageView) row.findViewById(R.id.drawerIcon)).getDrawable());
        }

        Fragment shown = Screens.content(activity);
        // Selecting the OTHER OPTIONS header must leave the same fragment instance, which
        // assertSame checks by identity.
        Screens.select(activity, 7);
        assertSame(shown, Screens.content(activity));

        Screens.select(activity, 4);
        assertTrue(Screens.content(activity) instanceof SocialListFragment);
        assertEquals("Social Sites", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void aboutSaysWhatTheAppKeeps() {
        NavMainActivity activity = Screens.startNav();
        Screens.select(activity, 8);

        assertTrue(Screens.content(activity) instanceof fragmentAbout);
        // The message on failure shows the whole text, to make a mismatch easy to read.
        String about = Screens.text(Screens.content(activity).getView());
        assertTrue(about, about.startsWith("Obvenor keeps your computer logins"));
    }

    @Test
    public void settingsButtonOpensSystemSettings() {
        NavMainActivity activity = Screens.startNav();
        Screens.select(activity, 9);
        activity.findViewById(R.id.btnSettings).performClick();

        // The button both shows a "Settings" toast and starts the system settings screen.
        assertEquals("Settings", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackButtonOpensMailScreen() {
        NavMainActivity activity = Screens.startNav();
        Screens.select(activity, 10);
        activity.findViewById(R.id.buttonFeedback).performClick();

        assertEquals(CustomEmailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mailScreenSendsThroughChooser() {
        // Built on its own, without the drawer, so only its send button is exercised.
        CustomEmailActivity activity = Robolectric.buildActivity(CustomEmailActivity.class).setup().get();
        activity.findViewById(R.id.buttonSendMail).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; message/rfc822 is the MIME type
        // of an e-mail message.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
    }
}
