/*
 * Binds ScratchCardFragment's views and click handlers from an inflated layout, and releases them
 * again. The constructor looks up each annotated view by id, casts it to the field's type and
 * fails when a view is missing. It also wires ivPlay to clickPlay and ivBack to clickBack. unbind
 * reverses all of this exactly once: it clears the fragment's fields and detaches both listeners,
 * so the views no longer reference the fragment.
 */
package guide.makemoney.scratchcashonline.playgame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import guide.makemoney.scratchcashonline.R;

import in.myinnos.androidscratchcard.ScratchCard;

public class ScratchCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private ScratchCardFragment target;

  /**
   * Holds the ivPlay view so unbind can remove its click listener.
   */
  private View view7f080078;

  /**
   * Holds the ivBack view; the fragment has no field for it, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View view7f080073;

  @UiThread
  public ScratchCardFragment_ViewBinding(final ScratchCardFragment target, View source) {
    this.target = target;

    View view;
    target.scratchCard1 = Utils.findRequiredViewAsType(source, R.id.scratchCard1, "field 'scratchCard1'", ScratchCard.class);
    target.tvCoin1 = Utils.findRequiredViewAsType(source, R.id.tvCoin1, "field 'tvCoin1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.scratchCard2 = Utils.findRequiredViewAsType(source, R.id.scratchCard2, "field 'scratchCard2'", ScratchCard.class);
    target.tvCoin2 = Utils.findRequiredViewAsType(source, R.id.tvCoin2, "field 'tvCoin2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.scratchCard3 = Utils.findRequiredViewAsType(source, R.id.scratchCard3, "field 'scratchCard3'", ScratchCard.class);
    target.tvCoin3 = Utils.findRequiredViewAsType(source, R.id.tvCoin3, "field 'tvCoin3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.scratchCard4 = Utils.findRequiredViewAsType(source, R.id.scratchCard4, "field 'scratchCard4'", ScratchCard.class);
    target.tvCoin4 = Utils.findRequiredViewAsType(source, R.id.tvCoin4, "field 'tvCoin4'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    // ivPlay is looked up once, then both stored in the field and given the click handler. The
    // description string names both uses for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'clickPlay'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view7f080078 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until its re-enable step has run on
    // the main thread, so a quick double tap calls clickPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlay();
      }
    });
    target.llDashBoard = Utils.findRequiredViewAsType(source, R.id.llDashBoard, "field 'llDashBoard'", LinearLayout.class);
    // Only the click handler is needed here, so the view is not cast or assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    view7f080073 = view;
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
    ScratchCardFragment target = this.target;
    // A second unbind call fails here instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scratchCard1 = null;
    target.tvCoin1 = null;
    target.iv1 = null;
    target.scratchCard2 = null;
    target.tvCoin2 = null;
    target.iv2 = null;
    target.scratchCard3 = null;
    target.tvCoin3 = null;
    target.iv3 = null;
    target.scratchCard4 = null;
    target.tvCoin4 = null;
    target.iv4 = null;
    target.ivPlay = null;
    target.llDashBoard = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment.
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
  }
}
