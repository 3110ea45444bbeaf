package com.veldania.keralamotorvehicle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * Vehicle Details: opens the details page for a typed registration number.
 */
public class HomeFragment extends Fragment {
    EditText etRegNo;
    Button btnSearch;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewHome = inflater.inflate(R.layout.fragment_home, container, false);
        etRegNo = viewHome.findViewById(R.id.regNo);
        btnSearch = viewHome.findViewById(R.id.search);
        btnSearch.setOnClickListener(v -> search());
        return viewHome;
    }

    /**
     * An empty number, or only spaces, sets an error on the field and opens nothing.
     */
    private void search() {
        String number = etRegNo.getText().toString().trim();
        if (number.isEmpty()) {
            etRegNo.setError("Enter the registration number");
            return;
        }
        Uri uri = Uri.parse(getString(R.string.vehicle_details_url) + Uri.encode(number));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
