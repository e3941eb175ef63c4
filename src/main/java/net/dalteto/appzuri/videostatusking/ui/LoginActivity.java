/*
 * Validates both fields in onClick, then lets the phone-state permission check gate login. login
 * sends the credentials with the device id, the literal "android" and the IMEI. On success it
 * writes the returned user into PreferenceManager before starting MainActivity. This order
 * matters: MainActivity sends a user whose stored secret is "Invalid" back here, so starting it
 * before the secret is stored would bounce straight back.
 */
package net.dalteto.appzuri.videostatusking.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import net.dalteto.appzuri.videostatusking.App;
import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.HandlePermission;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;
import net.dalteto.appzuri.videostatusking.manager.Utils;
import net.dalteto.appzuri.videostatusking.models.Data;
import net.dalteto.appzuri.videostatusking.models.DataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sign-in screen. It needs the phone state for the device's IMEI, then sends mobile and password,
 * keeps the user's secret and details, and opens the menu.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * onRequestPermissionsResult matches on this code, so results of other permission requests do
     * not start a login.
     */
    private static final int READ_STATE_REQUEST = 101;

    EditText et_mobile;
    EditText et_password;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_mobile = findViewById(R.id.et_mobile);
        et_password = findViewById(R.id.et_password);
        Button btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // Because the dialog is not cancelable, the user cannot dismiss it and tap login again
        // while a request is in flight; only the two callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    @Override
    public void onClick(View v) {
        // Mobile is checked before password, so if both are empty only the mobile field shows the
        // error and takes focus.
        if (TextUtils.isEmpty(et_mobile.getText().toString())) {
            et_mobile.requestFocus();
            et_mobile.setError(getString(R.string.field_required));
            return;
        }
        // Once the field is filled, this clears an error left over from an earlier tap.
        et_mobile.setError(null);
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            et_password.requestFocus();
            et_password.setError(getString(R.string.field_required));
            return;
        }
        et_password.setError(null);
        // login runs here only when the check returns true; otherwise sign-in continues from
        // onRequestPermissionsResult.
        if (HandlePermission.checkReadStatePermission(this, READ_STATE_REQUEST)) {
            login();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Instead of reading grantResults, this re-runs the same check, so login starts only if
        // the permission is now held.
        if (requestCode == READ_STATE_REQUEST
                && HandlePermission.checkReadStatePermission(this, READ_STATE_REQUEST)) {
            login();
        }
    }

    private void login() {
        progressDialog.show();
        App.apiInterface.getLogin(et_mobile.getText().toString(), et_password.getText().toString(),
                Utils.getDeviceId(this), "android", Utils.getImeiNumber(this)).enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                progressDialog.dismiss();
                DataModel body = response.body();
                if (body == null) {
                    // A response without a body, such as an HTTP error status, goes through the
                    // failure path. That way the dialog is dismissed and the connection error
                    // shows.
                    onFailure(call, new HttpException(response));
                    return;
                }
                // When the error flag is true, the server has refused the sign-in: its own message
                // is shown and nothing is stored.
                if (body.getError()) {
                    Utils.showSnakeBar(et_mobile, body.getMsg());
                    return;
                }
                Data user = body.getData();
                PreferenceManager manager = PreferenceManager.getInstance();
                manager.setSecreteCode(user.getSecret());
                manager.setUserId(user.getId());
                manager.setMobileNumber(user.getMobile());
                manager.setReferralCode(user.getReferralCode());
                manager.setUserName(user.getName());
                manager.setEmail(user.getEmail());
                // Calling finish removes this screen, so going back from the menu does not return
                // to sign-in.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
                progressDialog.dismiss();
                Utils.showSnakeBar(et_mobile, getString(R.string.connection_error));
            }
        });
    }
}
