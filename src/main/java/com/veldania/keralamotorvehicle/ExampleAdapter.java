package com.veldania.keralamotorvehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows ExampleModel rows. The adapter keeps its own copy of the list, so the caller's full list
 * stays as it is while animateTo narrows or widens what is shown.
 */
public class ExampleAdapter extends RecyclerView.Adapter<ExampleViewHolder> {

    private final LayoutInflater mInflater;
    private final List<ExampleModel> mModels;

    public ExampleAdapter(Context context, List<ExampleModel> models) {
        mInflater = LayoutInflater.from(context);
        mModels = new ArrayList<>(models);
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = mInflater.inflate(R.layout.example_row, parent, false);
        return new ExampleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        holder.bind(mModels.get(position));
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    /**
     * Makes the shown rows exactly the given list, in its order: removals first, then additions,
     * then moves, each with its own item notification.
     */
    public void animateTo(List<ExampleModel> models) {
        for (int i = mModels.size() - 1; i >= 0; i--) {
            if (!models.contains(mModels.get(i))) {
                mModels.remove(i);
                notifyItemRemoved(i);
            }
        }
        for (int i = 0; i < models.size(); i++) {
            final ExampleModel model = models.get(i);
            if (!mModels.contains(model)) {
                mModels.add(i, model);
                notifyItemInserted(i);
            }
        }
        for (int toPosition = models.size() - 1; toPosition >= 0; toPosition--) {
            final int fromPosition = mModels.indexOf(models.get(toPosition));
            if (fromPosition >= 0 && fromPosition != toPosition) {
                mModels.add(toPosition, mModels.remove(fromPosition));
                notifyItemMoved(fromPosition, toPosition);
            }
        }
    }
}
