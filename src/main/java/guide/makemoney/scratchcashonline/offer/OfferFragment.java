/*
 * Fragment that lists offers from the app link list shared through AppUtil, or shows a retry panel
 * when that list is empty. The host activity must implement CustomActionEvent. onAttach checks
 * this, and the back button uses it to tell the host before the fragment removes itself.
 */
package guide.makemoney.scratchcashonline.offer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.base.BaseFragment;
import guide.makemoney.scratchcashonline.payout.CustomActionEvent;
import guide.makemoney.scratchcashonline.util.AppUtil;

public class OfferFragment extends BaseFragment {

    @BindView(R.id.lvOffers)
    ListView lvOffers;
    @BindView(R.id.llOfferRetry)
    LinearLayout llOfferRetry;
    CustomActionEvent event;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here makes a host that lacks the interface fail at attach time rather than on
        // the first back press; the rethrown message appends that reason to the original one.
        try {
            event = (CustomActionEvent) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(e.getMessage() + " not implement CustomActionEvent");
        }
    }

    @Override
    public void afterView() {
        // An empty list shows only the retry layout; otherwise the adapter wraps the same list
        // AppUtil returns. Both branches set both visibilities, so neither view keeps a state left
        // over from an earlier call.
        if (AppUtil.getInstance().getAppLink().size() == 0) {
            llOfferRetry.setVisibility(View.VISIBLE);
            lvOffers.setVisibility(View.GONE);
        } else {
            lvOffers.setAdapter(new OfferListAdapter(getActivity(), AppUtil.getInstance().getAppLink()));
            lvOffers.setVisibility(View.VISIBLE);
            llOfferRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_offer;
    }

    @Override
    public void destroyView() {

    }

    @OnClick(R.id.ivBack)
    void clickBack() {
        // The host is told first, then the fragment removes itself with a plain commit, which
        // throws if the activity has already saved its state.
        event.closeRedeem();
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }
}
