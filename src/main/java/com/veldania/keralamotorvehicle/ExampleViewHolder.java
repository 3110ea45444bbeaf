/*
 * Holds one list row's image and two text views, looked up once in the constructor, and copies an
 * ExampleModel's text, number and image into them on each bind call.
 */
package com.veldania.keralamotorvehicle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ExampleViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvText,tvnumber;
    ImageView img;
    public ExampleViewHolder(View itemView) {
        super(itemView);
        img=itemView.findViewById(R.id.imgvw);
        tvText = itemView.findViewById(R.id.tvText);
        tvnumber=itemView.findViewById(R.id.tvbno);
    }

    public void bind(ExampleModel model) {
        tvText.setText(model.getmText());
        tvnumber.setText(model.getNumber());
        // getImage is passed to setImageResource, so it must return a drawable resource id;
        // MainFragment gives R.drawable.a to every entry.
        img.setImageResource(model.getImage());
    }
}
