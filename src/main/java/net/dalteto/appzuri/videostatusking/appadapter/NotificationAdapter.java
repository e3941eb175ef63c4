/*
 * Fills a RecyclerView with news items. Each row is inflated from notification_row, and NewsHolder
 * looks up its three text views once. onBindViewHolder then fills them from the Data item at that
 * position, turning the item's update time string into milliseconds and then into a relative time
 * text.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;

/**
 * News rows: title, message and how long ago the item was posted.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NewsHolder> {
    /**
     * This is the caller's list itself, not a copy. getItemCount and binding read it live, so any
     * change to the list needs a matching notify call on the adapter.
     */
    private List<Data> data;

    public NotificationAdapter(List<Data> data) {
        this.data = data;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params apply.
        return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        Data item = data.get(position);
        holder.tv_news_title.setText(item.getTitle());
        holder.tv_news_message.setText(item.getMessage());
        holder.tv_news_time.setText(Utils.getTimeAgo(Utils.getMilisecond(item.getUpdateAt())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class NewsHolder extends RecyclerView.ViewHolder {
        TextView tv_news_title;
        TextView tv_news_message;
        TextView tv_news_time;

        NewsHolder(View itemView) {
            super(itemView);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_news_message = itemView.findViewById(R.id.tv_news_message);
            tv_news_time = itemView.findViewById(R.id.tv_news_time);
        }
    }
}
