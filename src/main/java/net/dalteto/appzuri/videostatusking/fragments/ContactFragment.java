/*
 * Runs a support conversation. The user's contact history loads into a list on view creation and
 * again on each swipe to refresh. The send icon posts the typed message and then reloads the
 * history. Both requests use the stored secret code and user id. Each callback returns early when
 * the view is gone, because the bound fields are nulled in onDestroyView. A history answer with a
 * body resets the app-wide unread message count to zero.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Collections;
import java.util.List;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.appadapter.ContactAdapter;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.HelpModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ContactFragment extends Fragment  implements View.OnClickListener{
    @BindView(R.id.sf_layout) SwipeRefreshLayout sf_layout;
    @BindView(R.id.rv_contact) RecyclerView rv_contact;
    @BindView(R.id.et_contact) EditText et_contact;
    @BindView(R.id.iv_send) ImageView iv_send;
    PreferenceManager manager;
    Unbinder unbinder;
    ProgressDialog progressDialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        manager = PreferenceManager.getInstance();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        // This dialog covers the first load and is dismissed by dataRefresh's callbacks. onClick
        // shows the same instance again for each send.
        progressDialog.show();

        rv_contact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_contact.setHasFixedSize(true);
        // These values are raw pixels, not density-independent units, so the padding looks smaller
        // on denser screens.
        rv_contact.setPadding(30, 30, 30, 30);
        dataRefresh();
        sf_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dataRefresh();
            }
        });
        iv_send.setOnClickListener(this);
        return view;
    }

    /**
     * Each call starts a new request and keeps no handle to it. Requests from quick repeated
     * refreshes can overlap, and each answer replaces the list's adapter.
     */
    private void dataRefresh(){
        App.apiInterface.contactHistory(manager.getSecreteCode(), manager.getUserId()).enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                // The user has left, or turned the device, before the answer: its views are gone.
                if (getView() == null) {
                    return;
                }
                // This stops the swipe spinner whether the load came from a swipe, the first load
                // or a send.
                sf_layout.setRefreshing(false);
                progressDialog.dismiss();
                HelpModel body = response.body();
                // An HTTP error status leaves no body; it is shown as a failed connection.
                if (body == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                if(!body.getError()){
                    List<Data> data = body.getData();
                    // The list from the body is reversed in place, so server order [a, b, c] is
                    // shown as [c, b, a].
                    Collections.reverse(data);
                    rv_contact.setAdapter(new ContactAdapter(data));
                }else{
                    Utils.showSnakeBar(getView(), body.getMsg());
                }
                // The unread count is cleared on any answer with a body, including one whose error
                // flag is set.
                App.unreadMessage = 0;
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                sf_layout.setRefreshing(false);
                progressDialog.dismiss();
                Utils.showSnakeBar(getView(), getString(R.string.connection_error));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the four bound fields. The callbacks' getView checks keep late answers
        // from touching them.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClick(final View v) {
        String message = et_contact.getText().toString();
        // TextUtils.isEmpty is true only for a null or zero-length string, so a message of only
        // spaces is still sent.
        if(TextUtils.isEmpty(message)){
            et_contact.setError("Please Enter message");
            et_contact.requestFocus();
            return;
        }
        // Clears an error left by an earlier empty attempt.
        et_contact.setError(null);

        progressDialog.show();
        App.apiInterface.sendContact(manager.getSecreteCode(), manager.getUserId(), message).enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                if (getView() == null) {
                    return;
                }
                // Without a body (an HTTP error status) the message stays in the input to send again.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Any answer with a body clears the input, hides the keyboard and reloads the
                // history, whatever the error flag says. Only the toast below differs.
                progressDialog.dismiss();
                et_contact.setText(null);
                Utils.hiddenKeyboard(getActivity(), v);
                // The reload's own callbacks dismiss the dialog again and stop the refresh
                // spinner.
                dataRefresh();
                if(!response.body().getError()){
                    Toast.makeText(getActivity(), "Message sent Successfully", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), "failed to sent message.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                // The send icon passed to onClick anchors the snackbar.
                Utils.showSnakeBar(v, getString(R.string.connection_error));
            }
        });
    }
}
