/*
 * Hosts a navigation drawer whose fixed list of entries swaps list fragments into content_frame,
 * and lets those fragments open detail screens through ReplaceFragment. onCreate builds dataList,
 * hands it to CustomDrawerAdapter and picks a starting entry. Clicks go through
 * DrawerItemClickListener to SelectItem, which commits a fragment transaction, checks the row,
 * sets the action bar title from the item and closes the drawer. mTitle is shared state: setTitle,
 * onSectionAttached, the drawer-closed callback and restoreActionBar all read or write it.
 */
package com.obvenor.pranshu.obvenor;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvenor.pranshu.obvenor.Adapter.CustomDrawerAdapter;
import com.obvenor.pranshu.obvenor.Fragment.ComputerLoginDetailsFragment;
import com.obvenor.pranshu.obvenor.Fragment.ComputerLoginListFragment;
import com.obvenor.pranshu.obvenor.Fragment.CreditDebitCardsDetailsFragment;
import com.obvenor.pranshu.obvenor.Fragment.CreditDebitCardsListFragment;
import com.obvenor.pranshu.obvenor.Fragment.EmailDetailsFragment;
import com.obvenor.pranshu.obvenor.Fragment.EshopDetailsFragment;
import com.obvenor.pranshu.obvenor.Fragment.EshopListFragment;
import com.obvenor.pranshu.obvenor.Fragment.PasswordDetailsFragment;
import com.obvenor.pranshu.obvenor.Fragment.SocialDetailsFragment;
import com.obvenor.pranshu.obvenor.Fragment.SocialListFragment;
import com.obvenor.pranshu.obvenor.Fragment.TabbedActivity;
import com.obvenor.pranshu.obvenor.Fragment.fragmentAbout;
import com.obvenor.pranshu.obvenor.Fragment.fragmentFeedback;
import com.obvenor.pranshu.obvenor.Fragment.second_fragment;
import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.Model.DrawerItem;

import java.util.ArrayList;
import java.util.List;

public class NavMainActivity extends ActionBarActivity {

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Title shown while the drawer is closed; each selection replaces it through setTitle.
     */
    private CharSequence mTitle;
    /**
     * Title shown while the drawer is open; it stays the activity title captured in onCreate.
     */
    private CharSequence mDrawerTitle;
    /**
     * Drawer entries in display order; a position passed to SelectItem is an index into this list,
     * so the switch cases there depend on the order built in onCreate.
     */
    List<DrawerItem> dataList;

    private static final String ARG_SECTION_NUMBER = "section_number";

    MenuItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.navactivity_main);

        dataList = new ArrayList<>();
        mTitle = mDrawerTitle = getTitle();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //set the switch as first element

        dataList.add(new DrawerItem(true));
        // Resulting indexes: 0 the spinner entry, 1 and 7 the headers, 2 to 6 the credential
        // screens, 8 to 10 the other options; SelectItem's cases are keyed to these indexes.
        dataList.add(new DrawerItem("CREDENTIALS"));
        dataList.add(new DrawerItem("Computer Login", R.drawable.ic_hardware_computer));
        dataList.add(new DrawerItem("E-Mail Accounts", R.drawable.ic_maps_local_post_office));
        dataList.add(new DrawerItem("Social Sites", R.drawable.ic_social_group));
        dataList.add(new DrawerItem("Credit/Debit Cards", R.drawable.ic_maps_local_atm));
        dataList.add(new DrawerItem("e-Commerce Sites", R.drawable.ic_maps_local_grocery_store));
        dataList.add(new DrawerItem("OTHER OPTIONS"));
        dataList.add(new DrawerItem("About", R.drawable.ic_ip));
        dataList.add(new DrawerItem("Settings", R.drawable.ic_action_settings));
        dataList.add(new DrawerItem("Feedback", R.drawable.ic_action_help));




        CustomDrawerAdapter adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,dataList);

        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // On close the title goes back to mTitle and on open it shows mDrawerTitle; both callbacks
        // invalidate the options menu so it is rebuilt.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                getSupportActionBar().setTitle(mTitle);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
            public void onDrawerOpened(View drawerView) {
                getSupportActionBar().setTitle(mDrawerTitle);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Only on first creation, so a recreated activity does not commit a second fragment over
        // the one the fragment manager restores.
        if (savedInstanceState == null) {
            boolean spinner = dataList.get(0).isSpinner();
            // The single & evaluates both sides before combining them. When index 0 reports
            // isSpinner() and index 1 has a title, the start screen is position 2 (Computer
            // Login); otherwise it is position 1, or position 0, which SelectItem has no case for
            // and so only checks the row and sets the title.
            if(dataList.get(1).getTitle() != null & spinner){
                SelectItem(2);
            }
            else if(dataList.get(0).getTitle() != null){
                SelectItem(1);
            }
            else {
                //back to first one
                SelectItem(0);
            }
        }

    }



    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //section headers (items with a title) are not selectable
            if(dataList.get(position).getTitle() == null) {
                // Header rows never reach SelectItem from a click, though SelectItem itself
                // accepts any index.
                SelectItem(position);
            }
        }
    }

    /**
     * Maps section numbers 0 to 3 to title strings; any other number leaves mTitle unchanged. Only
     * the field changes, so the title appears once restoreActionBar or the drawer-closed callback
     * next applies mTitle.
     */
    public void onSectionAttached(int number) {
        switch (number) {
            case 0:
                mTitle = getString(R.string.title_section0);
                break;
            case 1:
                mTitle = getString(R.string.title_section1);
                break;
            case 2:
                mTitle = getString(R.string.title_section2);
                break;
            case 3:
                mTitle = getString(R.string.title_section3);
                break;
        }
    }

    /**
     * Expects a valid index into dataList; for 11 or more, the getItemName() lookup at the end
     * throws IndexOutOfBoundsException.
     */
    public void SelectItem(int position) {
        // update the main content by replacing fragments

        switch (position) {
            // Positions 1 (the CREDENTIALS header) and 2 (Computer Login) show the same list;
            // position 1 is reached only from the initial selection in onCreate.
            case 1:
            case 2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new ComputerLoginListFragment())
                        .addToBackStack(null)
                        .commit();
                // Turns the drawer icon off for this screen; cases that do not call this leave it
                // as it was.
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                break;
            // Position 3 (E-Mail Accounts) shows the tab container, registered under
            // TabbedActivity.TAG so findFragmentByTag can look it up.
            case 3:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                TabbedActivity.newInstance(), TabbedActivity.TAG)
                        .addToBackStack(null)
                        .commit();
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                break;
            // No addToBackStack here, so Back cannot undo this replacement.
            case 4:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new SocialListFragment())
                        .commit();
                break;
            // Positions 5 and 6 push back stack entries named ptr, which can be popped by that
            // name.
            case 5:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new CreditDebitCardsListFragment())
                        .addToBackStack("ptr")
                        .commit();
                break;
            case 6:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new EshopListFragment())
                        .addToBackStack("ptr")
                        .commit();
                break;
            // Position 7 (OTHER OPTIONS) has no case and falls through to default.
            case 8:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new fragmentAbout())
                        .addToBackStack(null)
                        .commit();
                break;
            // Position 9 is Settings, shown by second_fragment; like position 4, it is not added
            // to the back stack.
            case 9:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new second_fragment())
                        .commit();
                break;
            case 10:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame,
                                new fragmentFeedback())
                        .addToBackStack(null)
                        .commit();
                mDrawerToggle.setDrawerIndicatorEnabled(false);
                break;
            // Unmatched positions, 0 and 7 with this list, change no content but still run the
            // checking and titling below.
            default:
                break;
        }

        // Runs for every position, so the checked row and the title follow the request even when
        // no fragment was committed.
        mDrawerList.setItemChecked(position, true);
        setTitle(dataList.get(position).getItemName());
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    /**
     * Overrides Activity.setTitle so both mTitle and the action bar update; the drawer-closed
     * callback later reapplies mTitle.
     */
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }

    /**
     * When using the ActionBarDrawerToggle, you must call it during
     * onPostCreate() and onConfigurationChanged()...
     */

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Returns only what the toggle reports, so menu_main items it does not handle are reported as
     * not consumed and never reach super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return mDrawerToggle.onOptionsItemSelected(item);
    }

    /**
     * Reapplies mTitle in standard navigation mode; it is called from onCreateOptionsMenu, which
     * runs again after each invalidateOptionsMenu from the drawer callbacks.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        restoreActionBar();
        return true;
    }

    /**
     * Opens the detail screen for itemId under the list's sectionNumber; each case pushes onto the
     * back stack so Back returns to the list, and enum values without a case do nothing.
     */
    public void ReplaceFragment(Enums.FragmentEnums frag,int sectionNumber,long itemId){
        FragmentManager fragmentManager = getSupportFragmentManager();
        switch (frag) {
            // CustomerDetailsFragment has no screen of its own and falls through to the password
            // details.
            case CustomerDetailsFragment:
            case PasswordDetailsFragment:
                PasswordDetailsFragment passwordFrag = PasswordDetailsFragment.newInstance(sectionNumber,itemId);
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, passwordFrag)
                        .addToBackStack(null)
                        .commit();
                break;
            case ComputerLoginDetailsFragment:
                ComputerLoginDetailsFragment compLogFrag = ComputerLoginDetailsFragment.newInstance(sectionNumber,itemId);
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, compLogFrag)
                        .addToBackStack(null)
                        .commit();
                break;
            case CreditDebitCardsDetailsFragment:
                CreditDebitCardsDetailsFragment cardFrag = CreditDebitCardsDetailsFragment.newInstance(sectionNumber,itemId);
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, cardFrag)
                        .addToBackStack(null)
                        .commit();
                break;
            case SocialDetailsFragment:
                SocialDetailsFragment socialFrag = SocialDetailsFragment.newInstance(sectionNumber,itemId);
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, socialFrag)
                        .addToBackStack(null)
                        .commit();
                break;
            case EmailDetailsFragment:
                EmailDetailsFragment emaillFrag = EmailDetailsFragment.newInstance(sectionNumber,itemId);
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, emaillFrag)
                        .addToBackStack(null)
                        .commit();
                break;
            case EshopDetailsFragment:
                EshopDetailsFragment eshopFrag = EshopDetailsFragment.newInstance(sectionNumber,itemId);
                fragmentManager.beginTransaction()
                        .replace(R.id.content_frame, eshopFrag)
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }


}
