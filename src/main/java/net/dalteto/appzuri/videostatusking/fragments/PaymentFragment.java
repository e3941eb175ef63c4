/*
 * Lets the user ask for a payout: they enter an amount, pick one of the payment methods loaded
 * from the server and send the request, or open a table of payment help. onCreateView shows the
 * progress dialog, puts a banner ad in adViewbottom and fetches the methods, turning each into a
 * radio button whose id is the method id. onClick checks the form and sends paymentRequest with
 * the checked id, or fetches the help rows and shows them in a dialog. One progress dialog, built
 * in onCreateView, serves all three requests.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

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

public class PaymentFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.et_amount)
    EditText et_amount;

    @BindView(R.id.et_payment_number)
    EditText et_payment_number;

    @BindView(R.id.rg_button)
    RadioGroup rg_button;
    @BindView(R.id.btn_request)
    Button btn_request;
    @BindView(R.id.btn_help)
    Button btn_help;
    @BindView(R.id.adViewbottom)
    FrameLayout adViewbottom;


    PreferenceManager manager;
    /**
     * Created once in onCreateView and shown again by each button request; every callback closes
     * it.
     */
    ProgressDialog progressDialog;
    Unbinder unbinder;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.request, container, false);
        unbinder = ButterKnife.bind(this, view);
        manager = PreferenceManager.getInstance();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id comes from the stored preferences.
        adView.setAdUnitId(manager.getBannerId());
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adViewbottom.addView(adView);

        // Methods are fetched once per view; while the request runs, the non-cancelable progress
        // dialog covers the form.
        App.apiInterface.getPaymentMethod(manager.getSecreteCode()).enqueue(new Callback<HelpModel>() {
            @Override
            public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                // The user has turned the device before the answer: this fragment's views are gone.
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                // An HTTP error status leaves no body; it is shown as a failed connection.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // An error answer, such as an expired session, carries no list, only its message.
                if (response.body().getError()) {
                    Utils.showSnakeBar(view, response.body().getMsg());
                    return;
                }
                //noinspection ConstantConditions
                List<Data> data = response.body().getData();
                // Each method becomes one radio button. The number field is filled and locked
                // inside the loop, so with an empty list neither is done.
                for (int i = 0; i < data.size(); i++) {
                    RadioButton rbn = new RadioButton(getActivity());
                    Data d = data.get(i);
                    // The button id doubles as the method id later sent to the server, so the id
                    // must be a decimal integer string; parseInt throws on anything else. For
                    // example, id "3" gives button 3, which is sent back as "3".
                    rbn.setId(Integer.parseInt(d.getId()));
                    String paymentType = d.getName();
                    // Upper-cases only the first letter, so "bank transfer" shows as "Bank
                    // transfer"; an empty name would make substring throw.
                    paymentType = paymentType.substring(0, 1).toUpperCase() + paymentType.substring(1);
                    rbn.setText(paymentType);
                    // The payout number is not typed: it is the stored mobile number, locked
                    // against editing.
                    et_payment_number.setEnabled(false);
                    et_payment_number.setText(manager.getMobileNumber());
                    // Removing the button drawable hides the radio circle, leaving the text on the
                    // custom background.
                    rbn.setButtonDrawable(null);
                    rbn.setPadding(10, 0, 10, 0);
                    rbn.setGravity(Gravity.CENTER);
                    rbn.setBackgroundResource(R.drawable.custom);
                    // Once added to the group, the button takes part in single selection, and its
                    // id is what getCheckedRadioButtonId returns.
                    rg_button.addView(rbn);
                }
            }

            @Override
            public void onFailure(Call<HelpModel> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                progressDialog.dismiss();
                Utils.showSnakeBar(view, getString(R.string.connection_error));
            }
        });

        btn_request.setOnClickListener(this);
        btn_help.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the getView checks in every callback keep late replies from
        // reaching them.
        unbinder.unbind();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_request:
                String number, amount;

                amount = et_amount.getText().toString();
                number = et_payment_number.getText().toString();

                // The checks run in order and stop at the first failure: amount, then number, then
                // method. Only emptiness is tested for the amount here.
                if (TextUtils.isEmpty(amount)) {
                    et_amount.requestFocus();
                    et_amount.setError(getString(R.string.amount_message));
                    return;
                } else {
                    et_amount.setError(null);
                }

                // The number must have at least 10 characters: "98765" fails, while a 10-digit
                // number passes.
                if (!TextUtils.isEmpty(number) && number.length() >= 10) {
                    et_payment_number.setError(null);
                } else {
                    et_payment_number.requestFocus();
                    et_payment_number.setError(getString(R.string.userName_error));
                    return;
                }

                // -1 is what RadioGroup returns when no button is checked.
                if (rg_button.getCheckedRadioButtonId() == -1) {
                    rg_button.requestFocus();
                    // This message is a fixed English string, unlike the other errors, which come
                    // from resources.
                    Utils.showSnakeBar(v, "Please select Payment Method");
                    return;
                }

                // The dialog is shown only once every check has passed, so a failed check leaves
                // the screen usable.
                progressDialog.show();

                // The checked button's id, turned into a string, is sent as the method id, along
                // with the number and amount as typed.
                App.apiInterface.paymentRequest(manager.getSecreteCode(), manager.getUserId(), rg_button.getCheckedRadioButtonId() + "", number, amount).enqueue(new Callback<HelpModel>() {
                    @Override
                    public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                        if (getView() == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        HelpModel model = response.body();
                        // Without a body (an HTTP error status) the amount stays, to ask again.
                        if (model == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // Any answer with a body clears the amount and shows the server's message,
                        // whether getError is set or not.
                        et_amount.setText(null);
                        //noinspection ConstantConditions
                        Utils.showSnakeBar(v, model.getMsg());
                    }

                    @Override
                    public void onFailure(Call<HelpModel> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        Utils.showSnakeBar(v, getString(R.string.connection_error));
                    }
                });
                break;
            case R.id.btn_help:

                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
                // Help rows are fetched anew on each tap; nothing is kept between taps.
                App.apiInterface.getPaymentMethodHelp(manager.getSecreteCode()).enqueue(new Callback<HelpModel>() {
                    @Override
                    public void onResponse(Call<HelpModel> call, Response<HelpModel> response) {
                        if (getView() == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        // The help dialog opens only when errorCode is "200". Any other code, or
                        // none, just closes the progress dialog with no message.
                        HelpModel model = response.body();
                        if (model == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        if ("200".equals(model.getErrorCode())) {
                            // The final list is read by the adapter below for as long as the
                            // dialog shows.
                            final List<Data> data = model.getData();
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // Inflated without a parent because the dialog, not this fragment,
                            // hosts the layout.
                            View dialoglayout = getActivity().getLayoutInflater().inflate(R.layout.help_dialog, null);
                            builder.setView(dialoglayout);
                            builder.setCancelable(true);
                            RecyclerView rv = dialoglayout.findViewById(R.id.rv_help_details);
                            rv.setHasFixedSize(true);
                            rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                            // Each help row shows one Data item's id, capitalised name, count and
                            // amount, in list order.
                            rv.setAdapter(new RecyclerView.Adapter() {
                                @Override
                                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                    return new HelpHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_help_row, parent, false));
                                }

                                @Override
                                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                                    // The adapter is untyped, so the holder is checked;
                                    // onCreateViewHolder only ever returns HelpHolder, so the
                                    // check always passes.
                                    if (holder instanceof HelpHolder) {
                                        final Data d = data.get(position);
                                        ((HelpHolder) holder).tv_req_no.setText(d.getId());
                                        String paymentType = d.getName();
                                        // Same first-letter capitalising as the radio buttons,
                                        // with the same need for a non-empty name.
                                        paymentType = paymentType.substring(0, 1).toUpperCase() + paymentType.substring(1);
                                        ((HelpHolder) holder).tv_req_method.setText(paymentType);
                                        ((HelpHolder) holder).tv_req_count.setText(d.getCount());
                                        ((HelpHolder) holder).tv_req_amount.setText(d.getAmount());
                                    }
                                }

                                @Override
                                public int getItemCount() {
                                    // The row count is the size of the returned list; an empty
                                    // list gives an empty dialog.
                                    return data.size();
                                }

                                // Holds the four text views of one payment_help_row, found once
                                // per row view.
                                class HelpHolder extends RecyclerView.ViewHolder {
                                    TextView tv_req_no;
                                    TextView tv_req_method;

                                    TextView tv_req_count;

                                    TextView tv_req_amount;

                                    public HelpHolder(View itemView) {
                                        super(itemView);
                                        tv_req_no = itemView.findViewById(R.id.tv_req_no);
                                        tv_req_method = itemView.findViewById(R.id.tv_req_method);

                                        tv_req_count = itemView.findViewById(R.id.tv_req_count);

                                        tv_req_amount = itemView.findViewById(R.id.tv_req_amount);
                                        // The text colour is set in code for all four columns,
                                        // whatever the row layout says.
                                        tv_req_no.setTextColor(Color.BLACK);
                                        tv_req_method.setTextColor(Color.BLACK);

                                        tv_req_count.setTextColor(Color.BLACK);

                                        tv_req_amount.setTextColor(Color.BLACK);
                                    }
                                }
                            });
                            // The builder was made cancelable, so the back key closes the dialog.
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HelpModel> call, Throwable t) {
                        if (getView() == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        Utils.showSnakeBar(v, getString(R.string.connection_error));
                    }
                });
                break;
        }

    }

}
