/*
 * Shows news items fetched with the stored secret code in a list, with a banner ad below it. The
 * first load runs under a progress dialog the user cannot cancel, and a swipe to refresh repeats
 * the load. Each load stores its Call in a field, so onDestroyView can cancel the latest one.
 * Success sets a NotificationAdapter on the list. A server-reported error shows its message, and a
 * failed call or HTTP error shows a connection error.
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
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.appadapter.NotificationAdapter;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.HelpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HelpFragment extends Fragment {
    @BindView(R.id.sf_layout) SwipeRefreshLayout sf_layout;
    @BindView(R.id.rv_contact) RecyclerView rv_contact;
    Unbinder unbinder;
    PreferenceManager manager;
    private ProgressDialog progressDialog;
    /**
     * This holds only the most recent request; each refresh overwrites it.
     */
    private Call<HelpModel> call;
    @BindView(R.id.adViewbottom)
    FrameLayout adViewbottom;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_with_banner, container, false);
        unbinder = ButterKnife.bind(this, view);
        manager = PreferenceManager.getInstance();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // The banner is built in code with a smart size and the ad unit id stored in preferences,
        // then added to the bound frame at the bottom.
        AdView bannerView = new AdView(getActivity());
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(manager.getBannerId());
        bannerView.loadAd(new AdRequest.Builder().build());
        adViewbottom.addView(bannerView);

        rv_contact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_contact.setHasFixedSize(true);
        // This first load also assigns the call field, so it is set before onDestroyView can run.
        dataRefresh();
        sf_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataRefresh();
            }
        });
        return view;
    }

    private void dataRefresh(){
        // An earlier request still in flight is not cancelled here. Its answer still reaches the
        // callback, which is why the getView check comes first.
        call = App.apiInterface.getNews(PreferenceManager.getInstance().getSecreteCode());
        call.enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                // An earlier refresh's answer may come after the user has left: its views are gone.
                if (getView() == null) {
                    return;
                }
                sf_layout.setRefreshing(false);
                progressDialog.dismiss();
                HelpModel body = response.body();
                // An HTTP error status leaves no body; it is shown as a failed connection.
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if(!body.getError()){
                    final List<Data> data = body.getData();
                    // Each successful load replaces the adapter with one built from the new list.
                    rv_contact.setAdapter(new NotificationAdapter(data));

                }else{
                    // The list view anchors the snackbar here.
                    Utils.showSnakeBar(rv_contact, body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                sf_layout.setRefreshing(false);
                progressDialog.dismiss();
                Utils.showSnakeBar(rv_contact, getString(R.string.connection_error));
            }
        });
    }

    /**
     * call is never null at this point, because onCreateView always starts a load before it
     * returns.
     */
    @Override
    public void onDestroyView() {
        // Cancels the latest request before the bound fields are nulled. Retrofit then reports the
        // cancelled call through onFailure, not onResponse, which finds the view gone and returns.
        call.cancel();
        unbinder.unbind();
        super.onDestroyView();
    }
}
