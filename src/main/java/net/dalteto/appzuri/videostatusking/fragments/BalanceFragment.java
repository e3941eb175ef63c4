/*
 * Shows the user's wallet figures. On view creation it shows a progress dialog the user cannot
 * cancel. It then requests the wallet info with the stored secret code and user id. A successful
 * answer fills five balance fields, each prefixed with a rupee sign; a server-reported error shows
 * the server's message in a snackbar. A failed call or an HTTP error shows a connection error
 * instead. The request can outlive the view, and onDestroyView nulls the bound fields, so both
 * callbacks first check that the view still exists.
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

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.DataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BalanceFragment extends Fragment {
    @BindView(R.id.tv_total_balance) TextView tv_total_balance;
    @BindView(R.id.tv_current_balance) TextView tv_current_balance;
    @BindView(R.id.tv_reffrel_balance) TextView tv_reffrel_balance;
    @BindView(R.id.tv_paid_balance) TextView tv_paid_balance;
    @BindView(R.id.tv_request_balance) TextView tv_request_balance;
    Unbinder unbinder;
    PreferenceManager manager;
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.balance, container, false);
        // The Unbinder is kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);

        manager = PreferenceManager.getInstance();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        // Only the request's callbacks dismiss the dialog, so the user cannot close it and act
        // before the figures arrive.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // The request runs in the background, and Retrofit on Android delivers these callbacks on
        // the main thread, where touching views is allowed.
        App.apiInterface.getWalletInfo(manager.getSecreteCode(), manager.getUserId()).enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                // The user has left, or turned the device, before the answer: its views are gone.
                if (getView() == null) {
                    return;
                }
                // The dialog is dismissed only once the view is known to exist.
                progressDialog.dismiss();
                DataModel body = response.body();
                // An HTTP error status leaves no body; it is shown as a failed connection.
                if (body == null) {
                    // This hands an HttpException built from the response to this callback's own
                    // onFailure. That method dismisses the dialog again and shows the connection
                    // error.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A false error flag means the data holds valid wallet figures.
                if(!body.getError()) {
                    Data item = body.getData();
                    // Each value is formatted with %s after the rupee sign and a space. For
                    // example, a total of 250 shows as the rupee sign, a space, then 250.
                    tv_total_balance.setText(String.format("\u20b9 %s", item.getTotalBalance()));
                    tv_current_balance.setText(String.format("\u20b9 %s", item.getCurrentWallet()));
                    tv_reffrel_balance.setText(String.format("\u20b9 %s", item.getReferralBalance()));
                    tv_paid_balance.setText(String.format("\u20b9 %s", item.getWithdrawalBalance()));
                    tv_request_balance.setText(String.format("\u20b9 %s", item.getRequest_balance()));
                }else{
                    // The view captured from onCreateView anchors the snackbar that carries the
                    // server's message.
                    Utils.showSnakeBar(view, body.getMsg());
                }
            }
            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                // A transport failure and an HTTP error status, passed in from onResponse, both
                // end here with the same message.
                Utils.showSnakeBar(view, getString(R.string.connection_error));
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the balance fields are null. A late callback therefore relies on its getView
        // check before touching them.
        unbinder.unbind();
    }
}
