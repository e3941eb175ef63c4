/*
 * Shows the user's referral code with buttons to copy or share it, plus a banner ad underneath.
 * onCreateView inflates and binds the layout, fills the code from PreferenceManager and builds the
 * ad. onClick routes each button to copyToClipBoard or shareApp, and both read the code back from
 * tv_coupon rather than from preferences. onDestroyView tears down the ad and the bindings that
 * onCreateView made, so the two must stay paired.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.PreferenceManager;

public class ShareFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.adViewbottom)
    FrameLayout adViewbottom;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.btn_copy)
    Button btn_copy;
    @BindView(R.id.btn_share)
    Button btn_share;

    /**
     * Holds the binding made in onCreateView; unbinding it nulls the four view fields.
     */
    Unbinder unbinder;
    private AdView adView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sharescreen, container, false);
        unbinder = ButterKnife.bind(this, v);
        tv_coupon.setText(PreferenceManager.getInstance().getReferralCode());
        btn_copy.setOnClickListener(ShareFragment.this);
        btn_share.setOnClickListener(ShareFragment.this);

        // The ad is created in code and placed in the adViewbottom container, with its unit id
        // taken from preferences.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(PreferenceManager.getInstance().getBannerId());
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        adViewbottom.addView(adView);


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adView and unbinder are set only in onCreateView, so this relies on a view having been
        // created first.
        adView.destroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_copy:
                copyToClipBoard(getActivity(), tv_coupon.getText().toString());
                break;
            case R.id.btn_share:
                shareApp(getActivity());
        }
    }

    private void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code serves as both the clip's label and its text.
        ClipData clip = ClipData.newPlainText(text, text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
    }

    private void shareApp(Activity context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message joins the app name, the code currently shown and a store address built from
        // the package name.
        intent.putExtra(Intent.EXTRA_TEXT, "Hi Friends !! Your friends come to new app " +
                context.getString(R.string.app_name) +
                " get lot of recharge. Refer code " +
                tv_coupon.getText().toString() +
                " App Link :- https://play.google.com/store/apps/details?id=" +
                context.getPackageName());
        // createChooser makes the user pick the target app each time, under the share_using title.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_using)));
    }
}
