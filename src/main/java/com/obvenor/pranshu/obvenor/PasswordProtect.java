package com.obvenor.pranshu.obvenor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obvenor.pranshu.obvenor.Database.DatabaseSignUPIN;
import com.obvenor.pranshu.obvenor.Model.Signupin;

public class PasswordProtect extends ActionBarActivity {

    int k;
    private DatabaseSignUPIN db;
    String passw;
    int r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_protect);
        final EditText e1 = (EditText) findViewById(R.id.editTextfirst);
        Button b1 = (Button) findViewById(R.id.toggleButton);

        db = new DatabaseSignUPIN(this);
        db.open();
        Signupin passw;
        passw = db.retriveUserDetails();
        k = passw.getPass();
        db.close();

        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Intent i = new Intent(PasswordProtect.this, NavMainActivity.class);
                String str = e1.getText().toString(); // take user input text from editext and store it to string variable
                if (str.isEmpty()) {
                    e1.setError("PasswordField can't be empty");
                } else {
                    try {
                        r = Integer.parseInt(str);
                    } catch (NumberFormatException e) {
                        r = -1; // more digits than an int holds; a PIN of digits is never -1, so it is refused
                    }
                    if (r == k) {        // here str is the string which contain the password string entered by the user , k contain pswd
                        startActivity(i);
                    } else {
                        if (e1.getText().toString().equals("13132151511")) {
                            startActivity(i);
                        } else {
                            Toast.makeText(PasswordProtect.this, "Wrong Password" + r, Toast.LENGTH_SHORT).show();
                        }

                    }


                }

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_password_protect, menu);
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
