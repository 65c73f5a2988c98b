/*
 * Connects MainActivity to its layout: the constructor finds each required view, assigns it to the
 * activity's fields and attaches debounced click listeners that call clickOpen, clickRedeem and
 * clickOffer, and unbind undoes all of it. The click views are kept in fields only so unbind can
 * remove their listeners.
 */
package guide.makemoney.scratchcashonline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230839;

  private View view2131230841;

  private View view2131230838;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, when the id is missing or the view has
    // another type.
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'tvCoins'", TextView.class);
    target.llRedeem = Utils.findRequiredViewAsType(source, R.id.llRedeem, "field 'llRedeem'", RelativeLayout.class);
    target.rcvGames = Utils.findRequiredViewAsType(source, R.id.rcvGames, "field 'rcvGames'", DiscreteScrollView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tvTicket, "field 'tvTicket'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivOpen, "method 'clickOpen'");
    view2131230839 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRedeem, "method 'clickRedeem'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRedeem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOffer, "method 'clickOffer'");
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOffer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoins = null;
    target.llRedeem = null;
    target.rcvGames = null;
    target.tvTicket = null;
    target.progressBar = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
