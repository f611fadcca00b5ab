/*
 * Connects a person row's index, name, ID number, job, ability and major text views, its divider
 * view and its clickable container to a PersonalInfoAdaper.MyHodler. The constructor looks each
 * view up by id in source and stores it in the holder's fields. unbind nulls every field and drops
 * the holder.
 */
package com.zendarix.serviceplatform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class PersonalInfoAdaper$MyHodler_ViewBinding implements Unbinder {
  private PersonalInfoAdaper.MyHodler target;

  @UiThread
  public PersonalInfoAdaper$MyHodler_ViewBinding(PersonalInfoAdaper.MyHodler target, View source) {
    this.target = target;

    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvPostion'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardnumber = Utils.findRequiredViewAsType(source, R.id.tv_cardnumber, "field 'tvCardnumber'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tvAbility'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    // The divider is found with findRequiredView and kept as a plain View, so no type check
    // applies to it.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoAdaper.MyHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvPostion = null;
    target.tvName = null;
    target.tvCardnumber = null;
    target.tvJob = null;
    target.tvAbility = null;
    target.tvMajor = null;
    target.view = null;
    target.llAll = null;
  }
}
