/*
 * Connects PersonDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id under a source view, which is the window's decor view for
 * the one-argument form, casts it to the field's type and stores it in the activity. Both
 * clickable views, title_back and tv_lookid, forward to the same onViewClicked, which tells them
 * apart by id. unbind reverses all of this and may only be called once.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it so a second unbind can be detected.
   */
  private PersonDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View titleBackView;

  private View tvLookidView;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is missing from the
    // layout, so a layout change that drops the view surfaces at bind time rather than as a later
    // null.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before handing
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // tv_lookid is found and cast in two steps because the same view object also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_lookid, "field 'tvLookid' and method 'onViewClicked'");
    target.tvLookid = Utils.castView(view, R.id.tv_lookid, "field 'tvLookid'", TextView.class);
    tvLookidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvNengli = Utils.findRequiredViewAsType(source, R.id.tv_nengli, "field 'tvNengli'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    target.rlPersonReplace = Utils.findRequiredViewAsType(source, R.id.rl_person_replace, "field 'rlPersonReplace'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    // A null target means bindings were already cleared; calling unbind twice throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvName = null;
    target.tvXingbie = null;
    target.tvId = null;
    target.tvLookid = null;
    target.tvZhicheng = null;
    target.tvNengli = null;
    target.tvZhuanye = null;
    target.recycle1 = null;
    target.recycle2 = null;
    target.rlPersonReplace = null;
    target.tv1 = null;
    target.tv2 = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // callbacks into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvLookidView.setOnClickListener(null);
    tvLookidView = null;
  }
}
