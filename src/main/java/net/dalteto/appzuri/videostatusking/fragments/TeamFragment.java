/*
 * Shows how many members the user's referral network has, fetched from the server when the view is
 * created. onCreateView binds the count view and shows a blocking progress dialog, then
 * dataRefresh enqueues the request with the stored secret and referral codes. The callbacks
 * dismiss the dialog and show either the count or a snackbar. Once the view is gone they do
 * nothing, because by then unbind has nulled team_members.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.HelpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TeamFragment extends Fragment {

    PreferenceManager manager;
    Unbinder unbinder;
    ProgressDialog progressDialog;
    @BindView(R.id.team_members)
    TextView team_members;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.teammember, container, false);
        unbinder = ButterKnife.bind(this, v);
        manager = PreferenceManager.getInstance();
        // Not cancelable, so the screen stays blocked until one of the callbacks dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        dataRefresh(v);
        return v;
    }

    private void dataRefresh(View view) {

        // enqueue runs the request in the background; Retrofit on Android delivers both callbacks
        // on the main thread, so they may touch views.
        App.apiInterface.getUserNetwork(manager.getSecreteCode(), manager.getReferralCode()).enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                // The user has left, or turned the device, before the answer: its views are gone.
                if (getView() == null) {
                    return;
                }

                progressDialog.dismiss();
                HelpModel helpModel = response.body();
                // body is null for a non-2xx status, and that case is handed to onFailure wrapped
                // in an HttpException.
                if (helpModel == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (helpModel.getError()) {
                    Utils.showSnakeBar(view, helpModel.getMsg());
                } else {
                    List<Data> data = helpModel.getData();
                    // The count shown is the number of entries in data; for example, three entries
                    // display 3.
                    team_members.setText(String.valueOf(data.size()));
                }
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Network and conversion failures, and answers with an HTTP error status, arrive
                // here. Server-reported errors come through onResponse with getError set.
                Utils.showSnakeBar(view, getString(R.string.connection_error));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call team_members is null, which is why both callbacks check getView before
        // touching it.
        unbinder.unbind();
    }
}
