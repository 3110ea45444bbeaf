/*
 * Shows road signs instead of fines by overriding getData; the view, list, banner ad and adapter
 * all come from FineFragment unchanged.
 */
package com.veldania.keralamotorvehicle;

import java.util.ArrayList;

/**
 * Fixed list of road signs with their kind, shown like the fines.
 */
public class RoadSignal extends FineFragment {

    /**
     * The second ExampleModel field carries the sign's kind here, so row 0's number text reads
     * Mandatory. Every row uses the same drawable as the fines.
     */
    @Override
    ArrayList<ExampleModel> getData() {
        ArrayList<ExampleModel> signmodel = new ArrayList<>();
        signmodel.add(new ExampleModel("Stop", "Mandatory", R.drawable.a));
        signmodel.add(new ExampleModel("No entry", "Mandatory", R.drawable.a));
        signmodel.add(new ExampleModel("Speed limit", "Mandatory", R.drawable.a));
        signmodel.add(new ExampleModel("No parking", "Mandatory", R.drawable.a));
        signmodel.add(new ExampleModel("School ahead", "Cautionary", R.drawable.a));
        signmodel.add(new ExampleModel("Narrow bridge", "Cautionary", R.drawable.a));
        signmodel.add(new ExampleModel("Hospital", "Informatory", R.drawable.a));
        signmodel.add(new ExampleModel("Petrol pump", "Informatory", R.drawable.a));
        return signmodel;
    }
}
