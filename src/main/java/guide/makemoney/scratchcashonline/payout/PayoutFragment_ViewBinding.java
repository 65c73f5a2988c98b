/*
 * ButterKnife binder for PayoutFragment. It binds the RecyclerView and routes debounced back
 * button taps to clickBack. A missing required id throws during construction. unbind clears the
 * field and the listener, and throws if called a second time.
 */
package guide.makemoney.scratchcashonline.payout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import guide.makemoney.scratchcashonline.R;

public class PayoutFragment_ViewBinding implements Unbinder {
  private PayoutFragment target;

  private View ivBackView;

  @UiThread
  public PayoutFragment_ViewBinding(final PayoutFragment target, View source) {
    this.target = target;

    View view;
    target.rcvPayouts = Utils.findRequiredViewAsType(source, R.id.rcvPayouts, "field 'rcvPayouts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    ivBackView = view;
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
    PayoutFragment target = this.target;
    // target is nulled before the field reset, so this check guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPayouts = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
