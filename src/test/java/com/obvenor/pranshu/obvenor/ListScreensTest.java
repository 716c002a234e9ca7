/*
 * Robolectric tests that drive the real NavMainActivity through the Screens helpers to check each
 * credential section end to end. addOpenDelete goes through the list screen: it adds entries
 * through the add action, opens one, deletes one through the confirmation dialog, and then counts
 * the rows left in the section's database. edit skips the list and calls ReplaceFragment itself,
 * with id 0 for a blank form and then id 1 for the saved record, before recreating the activity.
 * Each of these checks assumes the section's table starts empty, so the first row saved gets id 1.
 */
package com.obvenor.pranshu.obvenor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.obvenor.pranshu.obvenor.Database.DatabaseCards;
import com.obvenor.pranshu.obvenor.Database.DatabaseComLogs;
import com.obvenor.pranshu.obvenor.Database.DatabaseEmail;
import com.obvenor.pranshu.obvenor.Database.DatabaseEshop;
import com.obvenor.pranshu.obvenor.Database.DatabasePassword;
import com.obvenor.pranshu.obvenor.Database.DatabaseSocial;
import com.obvenor.pranshu.obvenor.Helpers.Enums.FragmentEnums;
import com.obvenor.pranshu.obvenor.Model.Card;
import com.obvenor.pranshu.obvenor.Model.CompLog;
import com.obvenor.pranshu.obvenor.Model.Email;
import com.obvenor.pranshu.obvenor.Model.Eshop;
import com.obvenor.pranshu.obvenor.Model.Password;
import com.obvenor.pranshu.obvenor.Model.Social;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/**
 * In each section: two entries added through the form are listed, one opens filled, and one is
 * deleted; and saving an opened entry changes its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * The stored callable counts the database rows at the end, which shows that the delete reached
     * the database and not just the list; the activity is returned so the cards test can go on.
     */
    private NavMainActivity addOpenDelete(int position, int nameField, int saveItem, Callable<Integer> stored) throws Exception {
        NavMainActivity activity = Screens.startNav();
        Screens.select(activity, position);
        // Each pass opens a blank form with action_add and saves it; the assertion below relies on
        // each save leading back to the list.
        for (String name : new String[]{"first", "second"}) {
            Screens.menu(activity, R.id.action_add);
            Screens.type(activity, nameField, name);
            Screens.menu(activity, saveItem);
        }
        ListView list = (ListView) activity.findViewById(R.id.record_list);
        // The rows are expected in the order they were saved.
        assertEquals(Arrays.asList("first", "second"), Screens.rows(list));

        // The view is null and the position is 0; the list's click listener turns the position
        // into a record id through GetRecordId.
        list.performItemClick(null, 0, 0);
        // Lets the pending fragment transaction run before the form is read.
        Screens.idle();
        assertEquals("first", Screens.text(activity, nameField));
        activity.onBackPressed();
        Screens.idle();

        // The list is looked up again because returning to the list fragment inflates a new
        // ListView in onCreateView.
        list = (ListView) activity.findViewById(R.id.record_list);
        // Calls the listener directly, which builds and shows the confirmation dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Pressing Delete runs DeleteRecord and then Refresh.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Row 0 was "first", so only "second" should remain.
        assertEquals(Collections.singletonList("second"), Screens.rows(list));
        assertEquals(1, (int) stored.call());
        return activity;
    }

    @Test
    public void computerLogins() throws Exception {
        // The computer login form names its account field edit_text_card_name.
        addOpenDelete(2, R.id.edit_text_card_name, R.id.action_save_complog,
                () -> new DatabaseComLogs(RuntimeEnvironment.getApplication()).getAllCompLogs().size());
    }

    @Test
    public void emailAccounts() throws Exception {
        addOpenDelete(3, R.id.edit_text_emailID, R.id.action_save_email,
                () -> new DatabaseEmail(RuntimeEnvironment.getApplication()).getAllEmail().size());
    }

    @Test
    public void socialSites() throws Exception {
        addOpenDelete(4, R.id.edit_text_social_site, R.id.action_save_social,
                () -> new DatabaseSocial(RuntimeEnvironment.getApplication()).getAllSocial().size());
    }

    @Test
    public void cards() throws Exception {
        // After addOpenDelete one card, "second", is left at row 0, so the Visa saved next lands
        // at row 1.
        NavMainActivity activity = addOpenDelete(5, R.id.edit_text_card_name, R.id.action_save_card,
                () -> new DatabaseCards(RuntimeEnvironment.getApplication()).getAllCards().size());
        // A long card number, kept in a DOUBLE column, opens with the digits that were typed.
        Screens.menu(activity, R.id.action_add);
        Screens.type(activity, R.id.edit_text_card_name, "Visa");
        // 4111111111111111 is below 2^53 (about 9.007e15), so a double holds it exactly; the check
        // is that the form shows those 16 digits again.
        Screens.type(activity, R.id.edit_text_card_no, "4111111111111111");
        Screens.menu(activity, R.id.action_save_card);
        ((ListView) activity.findViewById(R.id.record_list)).performItemClick(null, 1, 1);
        Screens.idle();
        assertEquals("4111111111111111", Screens.text(activity, R.id.edit_text_card_no));
    }

    @Test
    public void shopSites() throws Exception {
        addOpenDelete(6, R.id.edit_text_eshop_site, R.id.action_save_ecommerce,
                () -> new DatabaseEshop(RuntimeEnvironment.getApplication()).getAllEshop().size());
    }

    /**
     * Saves a new entry, opens it (the first row, id 1), renames it, leaves the app and turns the
     * screen, and saves it again.
     */
    private void edit(FragmentEnums details, int nameField, int saveItem, Callable<List<String>> names) throws Exception {
        // The controller is kept so the lifecycle can be driven later; setup runs create, start
        // and resume.
        ActivityController<NavMainActivity> controller = Robolectric.buildActivity(NavMainActivity.class).setup();
        NavMainActivity activity = controller.get();
        // Section number 0 and id 0 open a blank form.
        activity.ReplaceFragment(details, 0, 0);
        Screens.idle();
        Screens.type(activity, nameField, "old");
        Screens.menu(activity, saveItem);

        // Id 1 is the row just saved, because the table was empty before it.
        activity.ReplaceFragment(details, 0, 1);
        Screens.idle();
        Screens.type(activity, nameField, "new");
        // Leaving, returning and recreating must keep the typed "new" and the opened record, and
        // recreate returns a new activity instance that the later calls must use.
        activity = controller.pause().stop().restart().start().resume().recreate().get();
        Screens.idle();
        Screens.menu(activity, saveItem);
        // A single row named "new" shows that the save updated record 1 rather than inserting a
        // second row; details.name() tells which section failed.
        assertEquals(details.name(), Collections.singletonList("new"), names.call());
    }

    @Test
    public void savingAnOpenedEntryChangesItsRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        edit(FragmentEnums.ComputerLoginDetailsFragment, R.id.edit_text_card_name, R.id.action_save_complog,
                () -> new DatabaseComLogs(context).getAllCompLogs().stream().map(CompLog::getCompAccount).collect(Collectors.toList()));
        edit(FragmentEnums.EmailDetailsFragment, R.id.edit_text_emailID, R.id.action_save_email,
                () -> new DatabaseEmail(context).getAllEmail().stream().map(Email::getEmailID).collect(Collectors.toList()));
        edit(FragmentEnums.SocialDetailsFragment, R.id.edit_text_social_site, R.id.action_save_social,
                () -> new DatabaseSocial(context).getAllSocial().stream().map(Social::getSocialName).collect(Collectors.toList()));
        edit(FragmentEnums.CreditDebitCardsDetailsFragment, R.id.edit_text_card_name, R.id.action_save_card,
                () -> new DatabaseCards(context).getAllCards().stream().map(Card::getcCardName).collect(Collectors.toList()));
        edit(FragmentEnums.EshopDetailsFragment, R.id.edit_text_eshop_site, R.id.action_save_ecommerce,
                () -> new DatabaseEshop(context).getAllEshop().stream().map(Eshop::getEshopSite).collect(Collectors.toList()));
        // Passwords use the same edit flow, although no list position for them is tested here.
        edit(FragmentEnums.PasswordDetailsFragment, R.id.edit_text_aname, R.id.action_save_password,
                () -> new DatabasePassword(context).getAllPasswords().stream().map(Password::getAname).collect(Collectors.toList()));
    }
}
