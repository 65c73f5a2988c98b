/*
 * Payouts screen. It sets the title through AppUtil, takes the payout list from a PayoutViewModel
 * scoped to this fragment, and shows that list in a vertical RecyclerView through PayoutAdapter.
 * It needs a host that implements CustomActionEvent. Its back button notifies the host and then
 * removes this fragment.
 */
package guide.makemoney.scratchcashonline.payout;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.base.BaseFragment;
import guide.makemoney.scratchcashonline.util.AppUtil;

public class PayoutFragment extends BaseFragment {
    @BindView(R.id.rcvPayouts)
    RecyclerView rcvPayouts;

    PayoutViewModel payoutViewModel;
    CustomActionEvent event;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails at attach for a host without the interface, rather than later at the
            // first back tap.
            event = (CustomActionEvent) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(e.getMessage() + " not implement CustomActionEvent");
        }
    }

    @Override
    public void afterView() {
        AppUtil.postTitle("Payouts", getActivity());
        // ViewModelProviders.of(this) keys the ViewModel to this fragment, so the same list
        // survives configuration changes instead of being rebuilt.
        payoutViewModel = ViewModelProviders.of(this).get(PayoutViewModel.class);
        rcvPayouts.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the reference it is given, so it shows the ViewModel's own list rather
        // than a copy.
        PayoutAdapter adapter = new PayoutAdapter(getActivity(), payoutViewModel.payoutDTOS);
        rcvPayouts.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_payout;
    }

    @Override
    public void destroyView() {

    }

    @OnClick(R.id.ivBack)
    void clickBack() {
        event.closeRedeem();
        // Same order as the offers screen: notify the host, then remove with a plain commit, which
        // throws after state is saved.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }
}
