/*
 * Shows a list of tasks in a RecyclerView as one image per row. onBindViewHolder reads the flag
 * and task type of each entry. A zero flag picks a drawable for the task type, and any other flag
 * shows the completed image.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.models.Data;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskHolder> {
    private Context context;
    private List<Data> modelList;
    private final String imageName;
    public TaskAdapter(Context context,String imageName, List<Data> modelList) {
        this.context = context;
        // Stored as the prefix plus an underscore, so "task" becomes "task_".
        this.imageName = String.format("%s_",imageName);
        this.modelList =modelList;
    }

    @Override
    public TaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TaskHolder holder, int position) {
        Data data=modelList.get(position);
        // A flag of 0 means the task still shows its type icon, and any other flag value takes the
        // branch below.
        if(data.getFlag()==0){
            // Switching on a String calls equals on it, so a null task type throws. An unknown
            // type such as "share" falls through to the default view icon.
            switch (data.getTask()){
                case "view":
                    holder.task_view.setImageResource(R.drawable.task_view);
                    break;
                case "click":
                    holder.task_view.setImageResource(R.drawable.task_click);
                    break;
                case "install":
                    holder.task_view.setImageResource(R.drawable.task_install);
                    break;
                case "video":
                    holder.task_view.setImageResource(R.drawable.task_video);
                    break;
                default:
                    holder.task_view.setImageResource(R.drawable.task_view);
                    break;
            }

        }else {
            // With a non-zero flag every task type shows task_complete.
            switch (data.getTask()){
                case "view":
                    holder.task_view.setImageResource(R.drawable.task_complete);
                    break;
                case "click":
                    holder.task_view.setImageResource(R.drawable.task_complete);
                    break;
                case "install":
                    holder.task_view.setImageResource(R.drawable.task_complete);
                    break;
                case "video":
                    holder.task_view.setImageResource(R.drawable.task_complete);
                    break;
                default:
                    holder.task_view.setImageResource(R.drawable.task_complete);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count reads modelList directly, so a change to the shared list needs a notify
        // call on the adapter before the RecyclerView shows it.
        return modelList.size();
    }

    /**
     * Holds the single image view of a task row, which ButterKnife binds when the holder is built.
     */
    class TaskHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.task_view)
        ImageView task_view;
        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
