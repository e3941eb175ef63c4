/*
 * Shows a fixed number of category tiles in a RecyclerView, cycling through five drawables whose
 * names share a prefix. The constructor adds an underscore to the prefix, and onBindViewHolder
 * resolves a drawable by name for each position. Every row click goes to the shared callback.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.RecyclerCallback;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategotyHolder> {
    private Activity activity;
    private String imageName;
    private int total;
    private RecyclerCallback callback;

    public CategoryAdapter(Activity activity, String imageName, int total, RecyclerCallback callback) {
        this.activity = activity;
        // Stored with a trailing underscore so binding only has to append the index: "cat" becomes
        // "cat_".
        this.imageName = String.format("%s_",imageName);
        this.total = total;
        this.callback = callback;
    }

    @Override
    public CategotyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategotyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(CategotyHolder holder, int position) {
        // Looks the drawable up by name at bind time. Position 7 gives 7 % 5 = 2, so the name is
        // "cat_2", and the images repeat every five rows.
        holder.iv_category.setImageResource(activity.getResources()
                .getIdentifier(imageName+position%5,"drawable",activity.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return total;
    }

    class CategotyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_category)
        ImageView iv_category;
        @BindView(R.id.rl_view)
        RelativeLayout rl_view;

        CategotyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // The click passes null for both arguments, so the callback is not told which row
                // was tapped.
                callback.onClick(null,null);
                }
            });
        }
    }
}
