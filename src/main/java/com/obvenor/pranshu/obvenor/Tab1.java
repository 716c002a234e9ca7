/*
 * Shows a one-row profile list headed by a user name from the starting Intent, plus two text
 * links: one opens an Edit Profile dialog whose Yes button starts Tab2, and the other opens the
 * system Settings screen. MyAdapter builds the row entirely from usrname, not from the name array.
 */
package com.obvenor.pranshu.obvenor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Tab1 extends FragmentActivity {
    ListView list1;
    TextView txt1;
    TextView txt2;
    /**
     * Read from the usname extra; every row MyAdapter builds shows this value.
     */
    String usrname;
    /**
     * One element, so the adapter reports one row; its text is never shown because getView ignores
     * the item.
     */
    String name[]={
            "Name"
    };

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_tab1);
        list1=(ListView)findViewById(R.id.listViewprof);
        txt1 = (TextView)findViewById(R.id.texttab01);
        txt2 = (TextView)findViewById(R.id.texttab02);
        // Requires the Intent to carry extras, since getExtras() returns null otherwise and this
        // call throws NullPointerException; a missing usname key only yields null.
        usrname=getIntent().getExtras().getString("usname");

        list1.setAdapter(new MyAdapter(this, R.layout.custom, name));
        list1.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Hides the tapped row's name by making its text transparent, then reports
                        // a 1-based number, so the only row, position 0, shows as item no.1.
                        TextView txt0 = (TextView) view.findViewById(R.id.texttabcustom1);
                        txt0.setTextColor(Color.TRANSPARENT);
                        Toast.makeText(getApplicationContext(), "You have selected item no." + (position + 1), Toast.LENGTH_SHORT).show();
                    }
                }
        );

        txt1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(Tab1.this);
                        dialog.setContentView(R.layout.dialogedit);
                        dialog.setTitle("Edit Profile");
                        Button btnyes = (Button) dialog.findViewById(R.id.buttonYes);
                        Button btnno = (Button) dialog.findViewById(R.id.buttonNo);
                        dialog.show();
                        // Yes starts Tab2 without dismissing the dialog; only No dismisses it.
                        btnyes.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent in = new Intent(getApplicationContext(),Tab2.class);
                                        startActivity(in);
                                    }
                                }
                        );
                        btnno.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                        );

                    }
                }
        );

        txt2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getApplicationContext(),"Settings",Toast.LENGTH_SHORT).show();
                        // Opens the device's system Settings screen through the platform action.
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                }
        );

    }


    class MyAdapter extends ArrayAdapter{

        public MyAdapter(Context context, int resource, Object[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView and position, so each row
            // is identical: usrname, a fixed caption and the launcher icon.
            View v=getLayoutInflater().inflate(R.layout.custom,null);
            TextView txt1=(TextView)v.findViewById(R.id.texttabcustom1);
            txt1.setText(usrname);
            TextView txt=(TextView)v.findViewById(R.id.texttabcustom2);
            txt.setText("View Your Profile");
            ImageView img=(ImageView)v.findViewById(R.id.imageViewcustom1);
            img.setBackgroundResource(R.drawable.ic_launcher);
            return v;
        }
    }
}
