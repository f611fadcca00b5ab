/*
 * Binds ResultsdetailsActivity's back button, title, time, content, sender, notice title and
 * WebView fields to the views with matching ids. Back-button taps are routed to onViewClicked.
 * Only the back button gets a listener and is kept in a field, so unbind has just one listener to
 * remove. unbind nulls all seven activity fields and throws if it is called a second time.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class ResultsdetailsActivity_ViewBinding implements Unbinder {
  private ResultsdetailsActivity target;

  private View view2131296707;

  @UiThread
  public ResultsdetailsActivity_ViewBinding(ResultsdetailsActivity target) {
    // Binding from the decor view requires the activity's content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsdetailsActivity_ViewBinding(final ResultsdetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296707 = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    // The WebView is bound the same way as the text views; the activity applies its settings
    // later, in initView.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsdetailsActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvFrom = null;
    target.noticeTitle = null;
    target.webContent = null;

    // Removing the back button's listener drops the last reference this binding held to the
    // activity through that view.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
