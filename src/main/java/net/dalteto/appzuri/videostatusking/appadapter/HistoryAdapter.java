/*
 * Lists payment history entries in a RecyclerView, one row per entry. onBindViewHolder formats the
 * request time as a large bold day above the month and year, capitalises the payment method and
 * prefixes the amount with a rupee sign. It also shows or hides a hint line and picks the
 * background and icon drawables from the status code. The holder makes the hint a scrolling single
 * line and shows the entry title in a tooltip when the status label is tapped. That click reads
 * dataList at tap time, so the list and the adapter share it.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistorHolder> {
    private Context context;
    private List<Data> dataList;
    public HistoryAdapter(Context context, List<Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public HistorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HistorHolder holder, int position) {
        Data data=dataList.get(position);
        // The English locale keeps month abbreviations fixed. The pattern always yields a
        // two-digit day, a three-letter month, a space and a two-digit year, so the substrings
        // below split at index 2.
        SimpleDateFormat formatter = new SimpleDateFormat("ddMMM yy", Locale.ENGLISH);
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(Utils.getMilisecond(data.getRequestAt()));
        String date= formatter.format(calendar.getTime());
        String day = date.substring(0,2) ;
        SpannableStringBuilder dayNumberInBiggerFontSize = new SpannableStringBuilder(day);
        // RelativeSizeSpan 2.0 doubles the text size of the day and StyleSpan makes it bold. Both
        // cover only the two day characters, so the month line after the newline stays at normal
        // size.
        dayNumberInBiggerFontSize.setSpan(new RelativeSizeSpan(2.0f), 0, day.length(), 0);
        dayNumberInBiggerFontSize.setSpan(new StyleSpan(Typeface.BOLD),0,day.length(),0);
        dayNumberInBiggerFontSize.append("\n");
        dayNumberInBiggerFontSize.append(date.substring(2));
        holder.tv_history_time.setText(dayNumberInBiggerFontSize);

        String method=data.getPaymentMethod();
        // Uppercases only the first letter, so "cash" becomes "Cash". An empty method string
        // throws at substring(0,1).
        holder.tv_history_method.setText(String.format("%s%s",method.substring(0,1).toUpperCase(),method.substring(1)));

        // For an amount of 50 this shows the rupee sign, a space and 50.
        holder.tv_history_amount.setText(String.format("\u20B9 %s",data.getAmount()));
        // A null message hides the whole hint row. Visibility is set both ways because holders are
        // recycled.
        if(data.getMessage()!=null){
            holder.history_hint.setVisibility(View.VISIBLE);
            holder.tv_hint.setText(data.getMessage());
        }else{
            holder.history_hint.setVisibility(View.GONE);
        }
        holder.iv_history_status.setText(data.getTitle());
        // Status codes "0" to "4" each select a matching pair of background and icon drawables.
        switch (data.getStatus()){
            case "0":
                holder.iv_history_bg.setImageResource(R.drawable.ic_panding_bg);
                holder.iv_history_status_icon.setImageResource(R.drawable.ic_panding);
                break;
            case "1":
                holder.iv_history_bg.setImageResource(R.drawable.ic_success_bg);
                holder.iv_history_status_icon.setImageResource(R.drawable.ic_success);
                break;
            case "2":
                holder.iv_history_bg.setImageResource(R.drawable.ic_hold_bg);
                holder.iv_history_status_icon.setImageResource(R.drawable.ic_hold);
                break;
            case "3":
                holder.iv_history_bg.setImageResource(R.drawable.ic_suspecious_bg);
                holder.iv_history_status_icon.setImageResource(R.drawable.ic_suspecious);
                break;
            case "4":
                holder.iv_history_bg.setImageResource(R.drawable.ic_refund_bg);
                holder.iv_history_status_icon.setImageResource(R.drawable.ic_refund);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class HistorHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_history_method)
        TextView tv_history_method;
        @BindView(R.id.tv_history_amount)
        TextView tv_history_amount;
        @BindView(R.id.iv_history_status_icon)
        ImageView iv_history_status_icon;
        @BindView(R.id.iv_history_status)
        TextView iv_history_status;
        @BindView(R.id.tv_history_time)
        TextView tv_history_time;
        @BindView(R.id.iv_history_bg)
        ImageView iv_history_bg;
        @BindView(R.id.history_hint)
        LinearLayout history_hint;
        @BindView(R.id.tv_hint)
        TextView tv_hint;

        public HistorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Marquee scrolling needs a single line and a selected view, so a long hint scrolls
            // instead of being cut off.
            tv_hint.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_hint.setSelected(true);
            tv_hint.setSingleLine(true);
            iv_history_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the tooltip shows the title of
                    // whatever entry the holder is bound to at that moment.
                    new SimpleTooltip.Builder(context)
                            .anchorView(iv_history_status)
                            .text(dataList.get(getAdapterPosition()).getTitle())
                            .gravity(Gravity.TOP)
                            .build()
                            .show();
                }
            });
        }
    }
}
