/*
 * Takes a numeric PIN from one field, stores it as a Signupin through DatabaseSignUPIN, then opens
 * PasswordProtect. The database is opened in onCreate, opened again and closed around each insert,
 * and closed once more in onDestroy.
 */
package com.obvenor.pranshu.obvenor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Database.DatabaseSignUPIN;
import com.obvenor.pranshu.obvenor.Model.Signupin;

public class SignUp extends AppCompatActivity {
    TextView tx;
    EditText et;
    Button bS;
    private DatabaseSignUPIN db;
    /**
     * Holds the last PIN parsed on submit; it is read when building the Signupin.
     */
    public int keyval;
    Signupin t;
    private static final String PREFRENCES_NAME ="myprefrences";
    SharedPreferences settings ;
    public static final String user_credentials = "User_Credentials";
    public static final String user_password = "User_Password";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        tx=(TextView)findViewById(R.id.textViewSignUp);
        et=(EditText)findViewById(R.id.editTextSignUp);
        bS=(Button)findViewById(R.id.buttonSSubmit);
        db=new DatabaseSignUPIN(this);
        db.open();

        bS.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The empty check runs on the raw text, while the parse below trims it
                        // first.
                        if (et.getText().toString().isEmpty())
                            et.setError("Please enter new Password");
                        else {
                            // Any text parseInt rejects, such as 12ab or a number above
                            // 2147483647, shows the error and returns before anything is stored. A
                            // leading minus is accepted, so -42 is saved as -42.
                            try {
                                keyval = Integer.parseInt(et.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                et.setError("Please enter a shorter PIN");
                                return;
                            }
                            t = new Signupin(keyval);
                            // Opened again, as a submit after coming back finds it closed.
                            db.open().insertUserDetails(t);
                            db.close();
                            // Opens the PIN check next; finish() is not called, so this screen
                            // stays on the back stack.
                            Intent i = new Intent(SignUp.this, PasswordProtect.class);
                            startActivity(i);
                        }

                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        // Closes the database when onCreate opened it and no submit followed.
        db.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sign_up, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
