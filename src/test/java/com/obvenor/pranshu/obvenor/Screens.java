/*
 * Helpers that act on activities the way a user would: starting the main screen, picking drawer
 * entries, clicking menu items, typing, and reading texts. Actions that post work to the main
 * looper call `idle` afterwards, so each helper returns with the screen settled. `text(View)` and
 * `rows` turn list rows into strings by taking the first visible text in each row.
 */
package com.obvenor.pranshu.obvenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user does, for the tests. */
class Screens {

    /**
     * Runs every task queued on the main looper, such as fragment transactions, so views they add
     * can be found afterwards.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static NavMainActivity startNav() {
        NavMainActivity activity = Robolectric.buildActivity(NavMainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns whichever fragment currently fills the content frame.
     */
    static Fragment content(NavMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static void select(NavMainActivity activity, int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // No row view is passed, and the position doubles as the item id.
        drawer.performItemClick(null, position, position);
        idle();
    }

    static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /**
     * Sets the text directly, with no key events. It throws ClassCastException if the id is not an
     * EditText.
     */
    static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The first text that a view shows, searching a row's visible children in order. */
    static String text(View view) {
        // Invisible or gone views hide their whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Any TextView counts, including an empty one: its "" is non-null and ends the search.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        // Depth-first, so the first match in child order wins.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * One entry per adapter item, in order. An entry is null when that row shows no visible text.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }
}
