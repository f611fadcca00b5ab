/*
 * Binds the views of a QRActivity2 screen to its fields and sends clicks on four of them to the
 * activity's single onViewClicked handler. unbind later undoes both. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor looks up each view by id and
 * throws if a required view is missing or has the wrong type. unbind may run only once; afterwards
 * the activity's bound fields are null and the four click listeners are removed.
 */
package com.zendarix.serviceplatform.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zendarix.serviceplatform.R;

public class QRActivity2_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings were already cleared.
   */
  private QRActivity2 target;

  /**
   * The clickable views are kept in these fields only so unbind can detach their listeners; each
   * field name carries the view's resource id.
   */
  private View view2131296421;

  private View view2131296802;

  private View view2131296474;

  private View view2131296496;

  @UiThread
  public QRActivity2_ViewBinding(QRActivity2 target) {
    // Uses the decor view as the lookup root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity2_ViewBinding(final QRActivity2 target, View source) {
    this.target = target;

    View view;
    target.qrView = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qrView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296421 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLight and tvTurn are bound as fields only, with no click listener of their own.
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvTurn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'tvTurn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_turn_on, "field 'llTurnOn' and method 'onViewClicked'");
    target.llTurnOn = Utils.castView(view, R.id.ll_turn_on, "field 'llTurnOn'", LinearLayout.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRActivity2 target = this.target;
    // A second unbind call fails here instead of running into null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the state check above trips on any later
    // call.
    this.target = null;

    target.qrView = null;
    target.ivBack = null;
    target.tvPhoto = null;
    target.llAdd = null;
    target.ivLight = null;
    target.tvTurn = null;
    target.llTurnOn = null;

    // Each anonymous listener captured the activity, so removing it stops these views from keeping
    // the activity reachable.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
