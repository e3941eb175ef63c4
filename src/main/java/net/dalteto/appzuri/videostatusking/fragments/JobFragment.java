/*
 * Lists the user's tasks in a seven-column grid, with a banner ad and a start button for the first
 * unfinished task. onCreateView sets up the ad and the grid and calls getLiveData, which fetches
 * the task list and picks currentTask. onClick passes that task to TaskActivity. onPause marks the
 * fragment as paused, and each onResume after that clears currentTask and fetches the list again.
 * The ad view is paused, resumed and destroyed along with the fragment.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;

import java.util.List;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.appadapter.TaskAdapter;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.HelpModel;
import net.dalteto.appzuri.videostatusking.ui.TaskActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class JobFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.adViewtop)
    FrameLayout adViewtop;
    @BindView(R.id.adViewbottom)
    FrameLayout adViewbottom;
    @BindView(R.id.adViewcenter)
    FrameLayout adViewcenter;
    @BindView(R.id.rl_listCategory)
    RecyclerView rl_listCategory;
    @BindView(R.id.task_start)
    Button task_start;

    PreferenceManager manager;
    ProgressDialog progressDialog;
    Unbinder unbinder;
    private AdView adView;
    /**
     * The task the start button launches; getLiveData only fills it while it is null, so it must
     * be reset before each reload.
     */
    private Data currentTask = null;
    /**
     * False until the first onPause, so the onResume that follows onCreateView does not fetch the
     * list a second time.
     */
    private boolean paused = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With this set, the menu items reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        final View view = inflater.inflate(R.layout.custom_activity, container, false);

        unbinder = ButterKnife.bind(this, view);
        manager = PreferenceManager.getInstance();
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id comes from the stored preferences, not from the layout.
        adView.setAdUnitId(manager.getBannerId());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViewcenter.addView(adView);
        rl_listCategory.setHasFixedSize(true);
        rl_listCategory.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        task_start.setOnClickListener(this);
        getLiveData();

        return view;
    }

    private void getLiveData() {
        // A new dialog is built on each call, since reloads from onResume also come through here.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        App.apiInterface.getUserTaskList(manager.getSecreteCode(), manager.getUserId(), "1").enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                // The user has turned the device before the answer: this fragment's views are gone.
                if (getView() == null) {
                    return;
                }
                // Logs the whole response as indented JSON under the tag ERROR_LOG, on every
                // answer.
                Log.e("ERROR_LOG", "onResponse: " + (new GsonBuilder().setPrettyPrinting().create()).toJson(response));
                progressDialog.dismiss();
                // An HTTP error status leaves no body; it is shown as a failed connection.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // An error answer, such as an expired session, carries no list, only its message.
                if (response.body().getError()) {
                    Utils.showSnakeBar(rl_listCategory, response.body().getMsg());
                    return;
                }
                List<Data> data = response.body().getData();

                Log.e("ERROR_LOG", "onResponse: " + data.size());

                // the first unfinished task becomes the one to start
                for (Data d : data) {
                    // The loop runs over every item, but the null check keeps the first match:
                    // with flags 1, 0, 0 the second item is chosen and the third is only shown in
                    // the grid.
                    if (d.getFlag() == 0 && currentTask == null) {
                        currentTask = d;
                        task_start.setVisibility(View.VISIBLE);
                    }
                }

                // No item had flag 0, so the button stays visible but disabled, showing that
                // today's tasks are done.
                if (currentTask == null) {
                    task_start.setText(R.string.today_task_completed);
                    task_start.setEnabled(false);
                    task_start.setVisibility(View.VISIBLE);
                }

                // The adapter gets the whole list, finished and unfinished, in its "view" mode.
                TaskAdapter adapter = new TaskAdapter(getActivity(), "view", data);

                rl_listCategory.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                Utils.showSnakeBar(rl_listCategory, getString(R.string.connection_error));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 0 pops the back stack; the method reports every item as handled.
        if (item.getItemId() == 0)
            getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();

        // Returning from TaskActivity, started by onClick, passes through onPause, so the list and
        // currentTask are refreshed here.
        if (paused) {
            currentTask = null;
            getLiveData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.task_start) {
            Intent intent = new Intent(getActivity(), TaskActivity.class);
            // The chosen task travels to TaskActivity under the key "data".
            intent.putExtra("data", currentTask);
            startActivity(intent);
        }
    }

}
