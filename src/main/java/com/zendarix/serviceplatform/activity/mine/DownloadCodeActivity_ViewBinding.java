/*
 * Fills DownloadCodeActivity's four view fields and makes both the arrow and the download text
 * call onViewClicked with the tapped view, which the activity tells apart by id; unbind clears the
 * fields and both listeners.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;

public class DownloadCodeActivity_ViewBinding implements Unbinder {
  private DownloadCodeActivity target;

  /**
   * The arrow view, kept so unbind can detach its listener.
   */
  private View view2131296707;

  /**
   * The download view, kept so unbind can detach its listener.
   */
  private View view2131296759;

  @UiThread
  public DownloadCodeActivity_ViewBinding(DownloadCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCodeActivity_ViewBinding(final DownloadCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so onViewClicked's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // tv_download must exist and be a TextView, or binding throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view2131296759 = view;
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
    DownloadCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.tvName = null;
    target.ivCode = null;
    target.tvDownload = null;

    // Both listeners are removed, so neither view keeps a reference to the activity.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
  }
}
