/*
 * Renders a chat thread in a RecyclerView, one message per row, as either a left bubble for the
 * user or a right bubble for the other side. onBindViewHolder picks the side from the sender value
 * and shows one bubble while hiding the other. It fills the message from HTML, puts an initial on
 * the avatar button and shows a relative time from the update timestamp. The holder sets up both
 * message views once so that links inside the HTML text can be tapped.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    private List<Data> data;
    public ContactAdapter(List<Data> data) {
        this.data = data;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_display, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        Data data = this.data.get(position);
        // Only a sender of exactly "0" counts as the user, and any other value such as "1" shows
        // the right bubble. A null sender throws here.
        if(data.getSender().equals("0")){
            holder.chat_left.setVisibility(View.VISIBLE);
            // Html.fromHtml with a mode flag exists from API 24, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tv_user.setText(Html.fromHtml(data.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_user.setText(Html.fromHtml(data.getMessage()));
            }
            // Both bubbles get their visibility set on every bind because a recycled holder keeps
            // the state of the last message it showed.
            holder.chat_right.setVisibility(View.GONE);
            // Takes the first character of the stored user name, so the name must be non-empty.
            holder.btn_contact_sender_header.setText(PreferenceManager.getInstance().getUserName().substring(0, 1));
            // The update timestamp is converted to milliseconds first and then formatted as a
            // relative time.
            holder.tv_user_time.setText(Utils.getTimeAgo(Utils.getMilisecond(data.getUpdateAt())));
        }else{
            holder.chat_right.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tv_admin.setText(Html.fromHtml(data.getMessage(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tv_admin.setText(Html.fromHtml(data.getMessage()));
            }
            holder.chat_left.setVisibility(View.GONE);
            holder.btn_contact_receiver_header.setText("A");
            holder.tv_admin_time.setText(Utils.getTimeAgo(Utils.getMilisecond(data.getUpdateAt())));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ContactHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn_contact_sender_header)
        Button btn_contact_sender_header;
        @BindView(R.id.btn_contact_receiver_header)
        Button btn_contact_receiver_header;
        @BindView(R.id.chat_left)
        FrameLayout chat_left;
        @BindView(R.id.chat_right)
        FrameLayout chat_right;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_admin)
        TextView tv_admin;
        @BindView(R.id.tv_user_time)
        TextView tv_user_time;
        @BindView(R.id.tv_admin_time)
        TextView tv_admin_time;

        ContactHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tv_user.setClickable(true);
            tv_user.setLinkTextColor(Color.YELLOW);
            // LinkMovementMethod lets taps on link spans in the HTML text act on them, and
            // setClickable and the yellow link colour go with it.
            tv_user.setMovementMethod(LinkMovementMethod.getInstance());
            tv_admin.setClickable(true);
            tv_admin.setLinkTextColor(Color.YELLOW);
            tv_admin.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
