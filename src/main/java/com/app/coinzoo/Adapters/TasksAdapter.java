/*
 * Shows task tiles and opens one activity per tile when it is tapped. Only the tile image comes
 * from TasksModel. The click target comes from the row position: 0 is check-in, 1 refer, 2 watch
 * video and 3 promo code. The list's order must follow that mapping, and rows past index 3 do
 * nothing when tapped.
 */
package com.app.coinzoo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.CheckinActivity;
import com.app.coinzoo.Activities.PromoCode;
import com.app.coinzoo.Activities.ReferActivity;
import com.app.coinzoo.Activities.WatchVideoActivity;
import com.app.coinzoo.Models.TasksModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.RvTasksDesignBinding;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.viewHolder> {
    ArrayList<TasksModel> list;
    Context context;
    FirebaseFirestore firestore;
    String telegramLink,youtubeLink;

    /**
     * Leaves context and list null; onCreateViewHolder and getItemCount need both, and only the
     * two-argument constructor sets them.
     */
    public TasksAdapter() {
    }
    public TasksAdapter(Context context, ArrayList<TasksModel> list) {
        this.context = context;
        this.list = list;
    }

    public class viewHolder extends RecyclerView.ViewHolder{
        RvTasksDesignBinding binding;
        Context context;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            binding = RvTasksDesignBinding.bind(itemView);
        }
    }

    @NonNull
    @Override
    public TasksAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_tasks_design,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TasksAdapter.viewHolder holder, int position) {
        TasksModel tasksModel = list.get(position);

        // Set as the background rather than the image source, so the drawable is stretched to the
        // view's bounds.
        holder.binding.tasksImage.setBackgroundResource(tasksModel.getImage());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value passed at bind time and captured by the listener; routing
                // uses it, not any field of the model.
                if (position == 0){
                    Intent intent=new Intent(context,CheckinActivity.class);
                    context.startActivity(intent);
                }


                else if(position==1){
                    Intent intent=new Intent(context,ReferActivity.class);
                    context.startActivity(intent);

                }
                else if(position==2){
                    Intent intent = new Intent(context, WatchVideoActivity.class);
                    context.startActivity(intent);

                }
                else if (position == 3){
                    Intent intent = new Intent(context, PromoCode.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
