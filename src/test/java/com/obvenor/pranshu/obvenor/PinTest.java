/*
 * Exercises PIN sign-up and unlock. `signUp` types a PIN into a fresh SignUp activity and submits
 * it, and `storedPin` reads back what `DatabaseSignUPIN` holds. `unlock` always stores 4321
 * through sign-up first. It then types a PIN into a fresh PasswordProtect and presses its toggle
 * button. Tests check field errors, toasts, and which activity is started next.
 */
package com.obvenor.pranshu.obvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obvenor.pranshu.obvenor.Database.DatabaseSignUPIN;
import com.obvenor.pranshu.obvenor.Model.Signupin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Opens the database, reads the stored user details and closes it again. It returns null when
     * sign-up stored nothing.
     */
    private Signupin storedPin() {
        DatabaseSignUPIN db = new DatabaseSignUPIN(RuntimeEnvironment.getApplication()).open();
        Signupin pin = db.retriveUserDetails();
        db.close();
        return pin;
    }

    /**
     * Each call builds a new activity, while the stored PIN persists across calls within one test.
     */
    private SignUp signUp(String pin) {
        SignUp activity = Robolectric.buildActivity(SignUp.class).setup().get();
        Screens.type(activity, R.id.editTextSignUp, pin);
        activity.findViewById(R.id.buttonSSubmit).performClick();
        return activity;
    }

    /**
     * Because 4321 is always signed up first, any other PIN typed here is a wrong one.
     */
    private PasswordProtect unlock(String pin) {
        // SignUp opens PasswordProtect, as here; that start is taken so that only the unlock's remains.
        shadowOf(signUp("4321")).getNextStartedActivity();
        PasswordProtect activity = Robolectric.buildActivity(PasswordProtect.class).setup().get();
        Screens.type(activity, R.id.editTextfirst, pin);
        activity.findViewById(R.id.toggleButton).performClick();
        return activity;
    }

    @Test
    public void signUpWithoutPinShowsErrorAndStoresNothing() {
        SignUp activity = signUp("");

        assertEquals("Please enter new Password",
                ((EditText) activity.findViewById(R.id.editTextSignUp)).getError().toString());
        assertNull(storedPin());
        // A refused sign-up starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Eleven digits, a value beyond int range, gets its own error, and nothing is stored.
        activity = signUp("12345678901");
        assertEquals("Please enter a shorter PIN",
                ((EditText) activity.findViewById(R.id.editTextSignUp)).getError().toString());
        assertNull(storedPin());
    }

    @Test
    public void signUpStoresPinAndOpensUnlock() {
        SignUp activity = signUp("4321");

        // The PIN is held as a number: "4321" reads back as the int 4321.
        assertEquals(4321, storedPin().getPass());
        assertEquals(PasswordProtect.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back from the unlock screen, submitting again opens it again.
        activity.findViewById(R.id.buttonSSubmit).performClick();
        assertEquals(PasswordProtect.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedPinOpensMainScreen() {
        Intent next = shadowOf(unlock("4321")).getNextStartedActivity();

        assertEquals(NavMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPinIsRefused() {
        PasswordProtect activity = unlock("1234");

        // The refusal toast appends the typed value, here 1234.
        assertEquals("Wrong Password1234", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = unlock("123456789012");
        // For twelve digits the toast shows -1 rather than the typed digits, and unlock still
        // opens nothing.
        assertEquals("Wrong Password-1", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyPinShowsError() {
        PasswordProtect activity = unlock("");

        // An empty field sets an error on the field itself, not a toast.
        assertEquals("PasswordField can't be empty",
                ((EditText) activity.findViewById(R.id.editTextfirst)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
