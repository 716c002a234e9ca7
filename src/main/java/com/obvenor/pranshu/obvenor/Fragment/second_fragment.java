/*
 * Shows a layout with one settings button; tapping it shows a short "Settings" toast and opens the
 * system Settings screen through an ACTION_SETTINGS Intent.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.obvenor.pranshu.obvenor.R;

public class second_fragment extends Fragment {

    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.second,container,false);

        Button btnSet = (Button)rootView.findViewById(R.id.btnSettings);
        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getActivity(), "Settings", Toast.LENGTH_SHORT).show();
                // Starts the platform's general settings activity; no result is expected back.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        return rootView;
    }
}
