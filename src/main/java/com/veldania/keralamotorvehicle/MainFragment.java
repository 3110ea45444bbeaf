/*
 * Shows a searchable list of place names, each with a phone number and an icon, plus a banner ad.
 * onCreateView inflates the layout, finds the RecyclerView and starts the banner request.
 * onViewCreated builds the fixed emergencymodel list and its ExampleModel adapter and asks for an
 * options menu. Text typed into that menu's SearchView reaches onQueryTextChange, which filters
 * emergencymodel and hands the result to the adapter. mRecyclerView must be set in onCreateView
 * before onViewCreated uses it.
 */
package com.veldania.keralamotorvehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the SearchView's query listener in onCreateOptionsMenu.
 */
public class MainFragment extends Fragment implements SearchView.OnQueryTextListener {
    private RecyclerView mRecyclerView;
    private ExampleAdapter mAdapter;
    ArrayList<ExampleModel> emergencymodel;
    AdView adView;
    AdRequest adReq;
    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a plain instance with no arguments; MainActivity calls the constructor directly
     * instead.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewList = inflater.inflate(R.layout.fragment_main, container, false);

        mRecyclerView = viewList.findViewById(R.id.recyclerView);
        adView = viewList.findViewById(R.id.adView);
        // A new banner request is made each time the view is created, for example whenever this
        // fragment replaces another.
        adReq  = new AdRequest.Builder().build();
        adView.loadAd(adReq);
        return viewList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes onCreateOptionsMenu run, adding the search action while this fragment is shown.
        setHasOptionsMenu(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Rebuilt each time the view is created. Insertion order is the display order and also the
        // order kept by filter. Every entry uses the same drawable.
        emergencymodel = new ArrayList<>();
        emergencymodel.add(new ExampleModel("HighWay Alert","9846100100",R.drawable.a));
        emergencymodel.add(new ExampleModel("Nedumangad","9497960379",R.drawable.a));
        emergencymodel.add(new ExampleModel("Attingal","9497960384",R.drawable.a));
        emergencymodel.add(new ExampleModel("Neyyattinkara","9497980124",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kazhakoottam", "9497960375",R.drawable.a));
        emergencymodel.add(new ExampleModel("Pulikunnu", "9946500131",R.drawable.a));
        emergencymodel.add(new ExampleModel("Chathannur","9497960846",R.drawable.a));
        emergencymodel.add(new ExampleModel("Chavara","9497930957",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kariyilakulangara","9946500133",R.drawable.a));
        emergencymodel.add(new ExampleModel("Cherthala","9946500132",R.drawable.a));
        emergencymodel.add(new ExampleModel("Pathanamthitta", "9497950998",R.drawable.a));
        emergencymodel.add(new ExampleModel("Adoor","9497951006",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kanjirapally","9946500129",R.drawable.a));
        emergencymodel.add(new ExampleModel("Chingavanam","9946500128",R.drawable.a));
        emergencymodel.add(new ExampleModel("Devikulam","9946500127",R.drawable.a));
        emergencymodel.add(new ExampleModel("Moovattupuzha","9497933196",R.drawable.a));
        emergencymodel.add(new ExampleModel("Paravur","9497962445",R.drawable.a));
        emergencymodel.add(new ExampleModel("Angamali","9497933147",R.drawable.a));
        emergencymodel.add(new ExampleModel("Vadakkanchery","9946500122",R.drawable.a));
        emergencymodel.add(new ExampleModel("Mannuthy","9946500121",R.drawable.a));
        emergencymodel.add(new ExampleModel("Guruvayur","9946500120",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kodungallur","9946500119",R.drawable.a));
        emergencymodel.add(new ExampleModel("Puthukkad","9946500118",R.drawable.a));
        emergencymodel.add(new ExampleModel("Peramangalam","9946500117",R.drawable.a));
        emergencymodel.add(new ExampleModel("Mannarkad","9946500116",R.drawable.a));
        emergencymodel.add(new ExampleModel("Ottapalam","9946500115",R.drawable.a));
        emergencymodel.add(new ExampleModel("Palakkad","9946500114",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kuzhalmannam","9946500113",R.drawable.a));
        emergencymodel.add(new ExampleModel("Manjery","9946500112",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kondotty","9946500111",R.drawable.a));
        emergencymodel.add(new ExampleModel("Valanchery","9946500110",R.drawable.a));
        emergencymodel.add(new ExampleModel("Thenjipalam","9946500109",R.drawable.a));
        emergencymodel.add(new ExampleModel("Nallalam","9497953559",R.drawable.a));
        emergencymodel.add(new ExampleModel("Payyoli","9946500107",R.drawable.a));
        emergencymodel.add(new ExampleModel("Meenangadi","9946500106",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kuthuparamba","9946500105",R.drawable.a));
        emergencymodel.add(new ExampleModel("Thalassery","9946500104",R.drawable.a));
        emergencymodel.add(new ExampleModel("Thaliparamb","9946500103",R.drawable.a));
        emergencymodel.add(new ExampleModel("Hosdurg","9946500102",R.drawable.a));
        emergencymodel.add(new ExampleModel("Kumbala","9946500101",R.drawable.a));

        // The adapter gets the hosting activity as its context and starts out showing the full
        // list.
        mAdapter = new ExampleAdapter(getActivity(), emergencymodel);
        mRecyclerView.setAdapter(mAdapter);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        // The cast assumes menu_main declares action_search with an androidx SearchView as its
        // action view; any other view type would throw ClassCastException here.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false so the SearchView keeps its default submit handling; the list is already
     * filtered by onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters on every keystroke and always from the full emergencymodel list, so deleting
        // characters widens the result again; an empty query matches every entry, since any string
        // contains "".
        final List<ExampleModel> filteredModelList = filter(emergencymodel, query);
        mAdapter.animateTo(filteredModelList);
        // Jumps back to the top so the first match is visible after the list changes.
        mRecyclerView.scrollToPosition(0);
        return true;
    }

    /**
     * Lowercases both sides with the default locale and matches only the name from getmText, never
     * the number. Matches keep their list order. Example: "ADOOR" becomes "adoor" and keeps only
     * the Adoor entry.
     */
    private List<ExampleModel> filter(List<ExampleModel> datasetList, String query) {
        query = query.toLowerCase();

        final List<ExampleModel> filteredModelList = new ArrayList<>();
        for (ExampleModel model : datasetList) {
            final String text = model.getmText().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }


        return filteredModelList;
    }

}
