/*
 * Shows a list of Data items as team rows in a RecyclerView. Each row shows the item's name and
 * its referral total, on a background colour picked at random from five fixed hex codes. A holder
 * is inflated from team_row and has its views bound once, when it is created. It is then refilled
 * on each bind as rows scroll.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Random;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.models.Data;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamHolder>{
    private List<Data> data;
    private String[] colors;
    public TeamAdapter(List<Data> data){
        this.data = data;
        // Every entry must be a colour string that Color.parseColor accepts, since
        // onBindViewHolder passes it in unchecked.
        colors = new String[]{"#FFE0B2", "#AED582", "#F9BBD0", "#FFCCBB", "#B2EBF2"};
    }
    @Override
    public TeamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int position) {
        Data item = data.get(position);

        // A new Random draws an index from 0 to 4 on every bind. A row can therefore change colour
        // each time it is rebound or scrolls back into view.
        holder.ll_team_bg.setBackgroundColor(Color.parseColor(colors[new Random().nextInt(colors.length)]));

        holder.tv_team_name.setText(item.getName());
        // String.valueOf turns the total into text. A bare int given to setText would be taken as
        // a string resource id.
        holder.tv_team_total.setText(String.valueOf(item.getTotal_referral()));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null. Its size bounds the positions that
        // onBindViewHolder reads from it.
        return data.size();
    }

    class TeamHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_team_bg) LinearLayout ll_team_bg;
        @BindView(R.id.tv_team_name) TextView tv_team_name;
        @BindView(R.id.tv_team_total) TextView tv_team_total;
        TeamHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
