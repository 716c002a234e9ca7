/*
 * Shows one button that opens CustomEmailActivity, which sends the feedback mail.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obvenor.pranshu.obvenor.CustomEmailActivity;
import com.obvenor.pranshu.obvenor.R;

/**
 * The layout must contain a Button with the id buttonFeedback, because onCreateView casts it and
 * attaches the listener without a null check.
 */
public class fragmentFeedback extends Fragment {

    /**
     * Holds the view most recently inflated, which is the one onCreateView returns.
     */
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);

        Button btnFeedback = (Button) rootView.findViewById(R.id.buttonFeedback);
        btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses an explicit Intent built from the hosting activity, so CustomEmailActivity
                // opens directly without going through a chooser.
                startActivity(new Intent(getActivity(), CustomEmailActivity.class));
            }
        });

        return rootView;
    }
}
