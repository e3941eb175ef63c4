/*
 * Acts as the main menu: seven cards, each leading to another screen. onCreateView binds the cards
 * and makes this fragment the click listener of all of them. onClick picks the screen from the
 * clicked view's id and hands a new fragment to Utils.replaceFragment, with true as the last
 * argument. onDestroyView releases the bindings.
 */
package net.dalteto.appzuri.videostatusking.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.dalteto.appzuri.videostatusking.R;
import net.dalteto.appzuri.videostatusking.manager.Utils;

@SuppressWarnings("ConstantConditions")
public class HomeFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.ll_notification)
    CardView ll_notification;
    @BindView(R.id.ll_play)
    CardView ll_play;
    @BindView(R.id.ll_rewards)
    CardView ll_rewards;
    @BindView(R.id.ll_request)
    CardView ll_request;
    @BindView(R.id.ll_history)
    CardView ll_history;
    @BindView(R.id.ll_mate)
    CardView ll_mate;
    @BindView(R.id.ll_share)
    CardView ll_share;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        ll_play.setOnClickListener(this);
        ll_rewards.setOnClickListener(this);
        ll_request.setOnClickListener(this);
        ll_history.setOnClickListener(this);
        ll_mate.setOnClickListener(this);
        ll_notification.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the seven card fields, so they must not be used again until onCreateView binds a
        // new view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_play:
                Utils.replaceFragment(getActivity(), new JobFragment(), true);
                break;
            case R.id.ll_rewards:
                Utils.replaceFragment(getActivity(), new BalanceFragment(), true);
                break;
            case R.id.ll_request:
                Utils.replaceFragment(getActivity(), new PaymentFragment(), true);
                break;
            case R.id.ll_mate:
                Utils.replaceFragment(getActivity(), new TeamFragment(), true);
                break;
            case R.id.ll_notification:
                Utils.replaceFragment(getActivity(), new HelpFragment(), true);
                break;
            case R.id.ll_share:
                Utils.replaceFragment(getActivity(), new ShareFragment(), true);
                break;
            case R.id.ll_history:
                Utils.replaceFragment(getActivity(), new HistoryFragment(), true);
                break;
        }
    }
}
