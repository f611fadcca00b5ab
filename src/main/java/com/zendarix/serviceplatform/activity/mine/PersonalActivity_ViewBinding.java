/*
 * Binds PersonalActivity's views. Each required view is found by id, cast to its field's type and
 * assigned. The five clickable rows get a listener that passes the tapped view to onViewClicked,
 * which then switches on the view's id. Those clickable views are also kept in fields here so
 * unbind can detach their listeners; unbind clears every field it set and can run only once.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * These five fields exist only so unbind can reach the clickable views. Each one is set when its
   * listener is attached and cleared in unbind.
   */
  private View view2131296707;

  private View view2131296540;

  private View view2131296542;

  private View view2131296543;

  private View view2131296541;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Searching from the decor view means the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method if the layout lacks
    // this id. A layout missing any of these rows therefore stops binding at that point.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296707 = view;
    // The listener forwards the clicked view instead of calling a method specific to this view, so
    // all five rows share the one switch in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image and the text views receive only a typed field assignment and no listener;
    // the activity writes to them rather than reacting to taps on them.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_avatar, "field 'personalAvatar' and method 'onViewClicked'");
    target.personalAvatar = Utils.castView(view, R.id.personal_avatar, "field 'personalAvatar'", LinearLayout.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each row follows the same three steps: find the view, cast and assign it, then store it and
    // attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.personal_name, "field 'personalName' and method 'onViewClicked'");
    target.personalName = Utils.castView(view, R.id.personal_name, "field 'personalName'", LinearLayout.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsertype = Utils.findRequiredViewAsType(source, R.id.tv_usertype, "field 'tvUsertype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_usertype, "field 'personalUsertype' and method 'onViewClicked'");
    target.personalUsertype = Utils.castView(view, R.id.personal_usertype, "field 'personalUsertype'", LinearLayout.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_belong, "field 'personalBelong' and method 'onViewClicked'");
    target.personalBelong = Utils.castView(view, R.id.personal_belong, "field 'personalBelong'", LinearLayout.class);
    view2131296541 = view;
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
    PersonalActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.ivAvatar = null;
    target.personalAvatar = null;
    target.tvName = null;
    target.personalName = null;
    target.tvUsertype = null;
    target.personalUsertype = null;
    target.tvBelong = null;
    target.personalBelong = null;

    // Listeners are removed after the activity fields are nulled, which breaks the link from each
    // view back to the activity. The order among the five views does not matter.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
