/*
 * Binds SpinGameFragment's wheel field and routes the play and back views to clickPlay and
 * clickBack, then undoes all of that on unbind.
 */
package guide.makemoney.scratchcashonline.games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import guide.makemoney.scratchcashonline.R;
import guide.makemoney.scratchcashonline.games.view.luckyview.LuckyWheelView;

public class SpinGameFragment_ViewBinding implements Unbinder {
  private SpinGameFragment target;

  /**
   * view2131230886 and view2131230835 hold the play and back views so unbind can detach their
   * listeners.
   */
  private View view2131230886;

  private View view2131230835;

  @UiThread
  public SpinGameFragment_ViewBinding(final SpinGameFragment target, View source) {
    this.target = target;

    View view;
    target.luckyWheel = Utils.findRequiredViewAsType(source, R.id.luckyWheel, "field 'luckyWheel'", LuckyWheelView.class);
    view = Utils.findRequiredView(source, R.id.play, "method 'clickPlay'");
    view2131230886 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    view2131230835 = view;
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
    SpinGameFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckyWheel = null;

    // Clearing the listeners stops the views from keeping a reference to the fragment.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
