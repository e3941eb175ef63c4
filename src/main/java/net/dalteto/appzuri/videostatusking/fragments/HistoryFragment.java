/*
 * Shows the user's payment history in a list that is fetched once when the view is built and again
 * on each swipe-down. onCreateView binds the views, shows a blocking progress dialog and calls
 * dataRefresh. dataRefresh sends the stored secret code and user id to the paymentHistory
 * endpoint. Its callback closes both the dialog and the swipe spinner. It then shows a snackbar
 * for a missing body or an error answer, or else puts the returned list into a new HistoryAdapter.
 * onDestroyView clears the bound views, which is why each callback first checks getView.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.appadapter.HistoryAdapter;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.HelpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HistoryFragment extends Fragment {
    @BindView(R.id.sf_layout)
    SwipeRefreshLayout sf_layout;

    @BindView(R.id.rv_contact)
    RecyclerView rv_history;
    /**
     * Read for the secret code and user id on every refresh; it is set in onCreateView before the
     * first request goes out.
     */
    private PreferenceManager manager;
    /**
     * Shown only by onCreateView, so later refreshes from a swipe show just the swipe spinner; the
     * callbacks close it on every answer anyway.
     */
    private ProgressDialog progressDialog;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.swipe_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        manager = PreferenceManager.getInstance();
        rv_history.setHasFixedSize(true);
        rv_history.setLayoutManager(new LinearLayoutManager(getActivity()));

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        dataRefresh(view);
        sf_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataRefresh(view);
            }
        });
        return view;
    }

    private void dataRefresh(final View view) {
        App.apiInterface.paymentHistory(manager.getSecreteCode(), manager.getUserId()).enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                // The user has left, or turned the device, before the answer: its views are gone.
                if (getView() == null) {
                    return;
                }
                // Both are closed whichever one started the request: the dialog for the first
                // load, the spinner for a swipe.
                progressDialog.dismiss();
                sf_layout.setRefreshing(false);
                HelpModel model = response.body();
                // An HTTP error status leaves no body; it is shown as a failed connection.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                //noinspection ConstantConditions
                if (model.getError()) {
                    Utils.showSnakeBar(view, model.getMsg());
                    return;
                }
                @SuppressWarnings("ConstantConditions") List<Data> data = model.getData();
                // A new adapter is set on each successful refresh, replacing the whole previous
                // list rather than merging into it.
                HistoryAdapter adapter = new HistoryAdapter(getActivity(), data);
                rv_history.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable throwable) {
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                sf_layout.setRefreshing(false);
                Utils.showSnakeBar(view, getString(R.string.connection_error));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; a reply that arrives after this must not touch them,
        // which the getView checks in dataRefresh see to.
        unbinder.unbind();
    }
}
