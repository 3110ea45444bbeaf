/*
 * Shows a fixed list of traffic offences, each with its fine as text, in a vertical RecyclerView
 * under a banner ad. onCreateView inflates the layout, starts the banner load and hands the rows
 * from getData to a new ExampleAdapter, which keeps its own copy. getData is an overridable
 * instance method that onCreateView calls, so a subclass that overrides it shows its own rows
 * through the same layout and ad.
 */
package com.veldania.keralamotorvehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Fixed list of traffic offences with their fine in rupees, with a banner ad.
 */
public class FineFragment extends Fragment {
    private RecyclerView mRecyclerView;
    AdView adView;
    AdRequest adReq;

    /**
     * FragmentManager creates the fragment again through this no-argument constructor when it is
     * recreated.
     */
    public FineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewList = inflater.inflate(R.layout.fragment_main, container, false);

        mRecyclerView = viewList.findViewById(R.id.recyclerView);
        adView = viewList.findViewById(R.id.adView);
        adReq = new AdRequest.Builder().build();
        adView.loadAd(adReq);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getData is dispatched on the runtime class, so a RoadSignal instance gets its sign rows
        // here, and the rows are rebuilt each time the view is created.
        mRecyclerView.setAdapter(new ExampleAdapter(getActivity(), getData()));
        return viewList;
    }

    /**
     * The rows to show; RoadSignal gives its own.
     */
    ArrayList<ExampleModel> getData() {
        ArrayList<ExampleModel> finemodel = new ArrayList<>();
        finemodel.add(new ExampleModel("Driving without licence", "5000", R.drawable.a));
        finemodel.add(new ExampleModel("Driving without insurance", "2000", R.drawable.a));
        finemodel.add(new ExampleModel("Riding without helmet", "1000", R.drawable.a));
        finemodel.add(new ExampleModel("Driving without seat belt", "1000", R.drawable.a));
        finemodel.add(new ExampleModel("Over speeding", "2000", R.drawable.a));
        finemodel.add(new ExampleModel("Drunken driving", "10000", R.drawable.a));
        finemodel.add(new ExampleModel("Using mobile phone while driving", "5000", R.drawable.a));
        finemodel.add(new ExampleModel("Jumping red light", "5000", R.drawable.a));
        return finemodel;
    }
}
