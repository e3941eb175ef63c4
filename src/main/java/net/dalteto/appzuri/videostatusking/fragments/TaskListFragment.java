/*
 * Sets up a two-column grid list. It records the view number passed in its arguments and a task
 * counter reset on each resume, both in static fields shared by every instance.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.dalteto.appzuri.videostatusking.R;

public class TaskListFragment extends Fragment {
    Unbinder unbinder;
    public static int views;
    public static int task;

    @BindView(R.id.rl_listCategory)
    RecyclerView rl_listCategory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_lists, container, false);
        unbinder = ButterKnife.bind(TaskListFragment.this, v);

        // getArguments must be non-null here; a missing view key falls back to 0, and each new
        // instance overwrites the shared value.
        views = this.getArguments().getInt("view", 0);

        rl_listCategory.setHasFixedSize(true);
        rl_listCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));



        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("FRAGMENT", "onResume: ");
        // Runs whenever the fragment comes back to the foreground, so task reads 0 after every
        // resume.
        task = 0;
    }
}
