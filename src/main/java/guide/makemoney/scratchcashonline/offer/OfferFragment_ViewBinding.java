/*
 * ButterKnife binder for OfferFragment. The constructor looks up the list, the retry layout and
 * the back button in the inflated view, and wires the button to clickBack. unbind reverses all of
 * it. A missing required id throws at bind time. unbind works only once: it clears the target, so
 * a second call throws.
 */
package guide.makemoney.scratchcashonline.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import guide.makemoney.scratchcashonline.R;

public class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  private View ivBackView;

  @UiThread
  public OfferFragment_ViewBinding(final OfferFragment target, View source) {
    this.target = target;

    View view;
    target.lvOffers = Utils.findRequiredViewAsType(source, R.id.lvOffers, "field 'lvOffers'", ListView.class);
    target.llOfferRetry = Utils.findRequiredViewAsType(source, R.id.llOfferRetry, "field 'llOfferRetry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so clickBack does not run twice and try
    // to remove the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any later call fail the null check above.
    this.target = null;

    target.lvOffers = null;
    target.llOfferRetry = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
