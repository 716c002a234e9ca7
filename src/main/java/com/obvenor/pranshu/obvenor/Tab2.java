/*
 * Screen that collects a user's gender through two checkboxes and wires a title tap to a database
 * round trip through DBhelper. onCreate builds the helper, finds the views and installs listeners
 * that keep the two gender boxes mutually exclusive. Tapping the title stores the current user_One
 * and then replaces it with the user details read back from the database.
 */
package com.obvenor.pranshu.obvenor;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Database.DBhelper;
import com.obvenor.pranshu.obvenor.Model.User;

public class Tab2 extends ActionBarActivity {
    private DBhelper DbHelper;

    //entry Variables
    String UName;
    String gender;
    int UAge;

    //Gui Variables
    TextView txtTitle;
    TextView txtPic;
    TextView txtGender;
    TextView txtAge;
    TextView txtName;
    CheckBox ck1;
    CheckBox ck2;
    EditText etName;
    EditText etAge;

    //model Variables
    User user_One;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab2);

        DbHelper = new DBhelper(this);

        txtTitle = (TextView) findViewById(R.id.textViewTab2Title);
        txtPic = (TextView) findViewById(R.id.textViewUpdatePic);
        txtAge = (TextView) findViewById(R.id.textViewAge);
        txtName = (TextView) findViewById(R.id.textViewName2);

        ck1 = (CheckBox) findViewById(R.id.checkBox1);
        ck2 = (CheckBox) findViewById(R.id.checkBox2);

        //set listener Checkbox's
        ck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    gender = "Male";
                    ck2.setEnabled(false);
                }
                else
                {
                    gender = "";
                    ck2.setEnabled(true);
                }
            }
        });

        // Mirror of the first listener: a tick sets gender to "Female" and locks the first box,
        // and clearing it resets gender to "" and unlocks it.
        ck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked)
                {
                    gender = "Female";
                    ck1.setEnabled(false);
                }
                else
                {
                    gender = "";
                    ck1.setEnabled(true);
                }
            }
        });

        //Entry Edit tests
        etName = (EditText) findViewById(R.id.editTextName2);
        // Captures the field's text only once, at creation, so anything typed later is not
        // reflected in UName.
        UName = etName.getText().toString();
        etAge = (EditText) findViewById(R.id.editTextAges);


        // model tests
        user_One = new User("Name", 21,"M");



        //===================================
        // tests

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insert all user Details
                DbHelper.open();
                DbHelper.insertUserDetails(user_One);
                DbHelper.close();

                //extract all user details
                user_One = null;
                DbHelper.open();
                user_One = DbHelper.retriveUserDetails();
                DbHelper.close();

            }
        });


    }


}
