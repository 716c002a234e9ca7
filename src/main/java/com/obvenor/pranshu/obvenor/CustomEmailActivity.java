package com.obvenor.pranshu.obvenor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CustomEmailActivity extends AppCompatActivity {

    Button b1;
    TextView t1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_email);

        b1=(Button)findViewById(R.id.buttonSendMail);
        t1=(TextView)findViewById(R.id.textViewSendEmail);

        b1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] emailReceivers={"receiver@mail.example"};
                        String[] emailcc={"copy@mail.example"};
                        String[] emailbcc={"receiver@mail.example"};
                        sendEmail(emailReceivers,emailcc,emailbcc,"Welcome","welcome,to the world to mailing !!");
                    }
                }
        );
    }

    private void sendEmail(String[] emailAdd,String[] copies,String[] bccReceivers,String title,String emailMessage) {
        Intent sendMailIntent=new Intent(Intent.ACTION_SEND);
        sendMailIntent.setData(Uri.parse("mailto:"));

        sendMailIntent.putExtra(Intent.EXTRA_EMAIL,emailAdd);
        sendMailIntent.putExtra(Intent.EXTRA_CC,copies);
        sendMailIntent.putExtra(Intent.EXTRA_BCC,bccReceivers);
        sendMailIntent.putExtra(Intent.EXTRA_SUBJECT,title);
        sendMailIntent.putExtra(Intent.EXTRA_TEXT,emailMessage);

        // Send it off to the Activity-Chooser
        sendMailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(sendMailIntent,"Email"));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_custom_email, menu);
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
