/*
 * Connects the widgets in SuperviseTestActivity's window to the activity's fields, and wires
 * fourteen of them to one click handler. It can later undo both. The constructor looks up each id
 * under a root view, casts it to the field's declared type and stores it on the activity. For each
 * clickable widget it also keeps the View in a field here and attaches a debouncing listener that
 * forwards to target.onViewClicked. unbind() may run only once: it clears every activity field,
 * then detaches and drops the fourteen listener views. Every lookup is required, so binding must
 * happen once the layout holding all these ids exists.
 */
package com.zendarix.serviceplatform.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.view.MyGridView;

public class SuperviseTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind() sets this to null, and that null is how a second
   * unbind() call is detected.
   */
  private SuperviseTestActivity target;

  /**
   * Each of these fourteen fields keeps a view that was given a click listener, so unbind() can
   * remove that listener later. Views that only display data need no field here, because the
   * activity's own reference to them is the only one cleared.
   */
  private View titleBackView;
  private View llPass1View;
  private View llNotpass1View;
  private View llPass2View;
  private View llNotpass2View;
  private View llPass3View;
  private View llNotpass3View;
  private View tvReportView;
  private View llPass4View;
  private View llNotpass4View;
  private View llPass5View;
  private View llNotpass5View;
  private View ivSelectDateView;
  private View tvLookChargepicView;

  @UiThread
  public SuperviseTestActivity_ViewBinding(SuperviseTestActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content. Calling this before the content view is set makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseTestActivity_ViewBinding(final SuperviseTestActivity target, View source) {
    // Stored so unbind() can reach the activity; the listeners below capture the parameter itself,
    // not this field.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView does the
    // same when the view has the wrong type. A layout edit that removes or retypes any of these
    // ids therefore fails here at bind time, not later as a NullPointerException. The quoted
    // description text appears only in those exception messages.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // Every listener calls the same onViewClicked, so the activity must tell sources apart by
    // clicked.getId(). For example, a tap on ll_pass3 arrives as onViewClicked with the llPass3
    // layout, whose id is R.id.ll_pass3. DebouncingOnClickListener drops a click that arrives
    // before the main thread re-enables clicks, so a fast double tap reaches the handler once.
    // That gate is shared by all of these listeners, so two different rows tapped in the same
    // instant also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter captured by this anonymous class. The listener
        // keeps the activity reachable through its view until unbind() removes it.
        target.onViewClicked(clicked);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one step
    // with the same exceptions, and they get no listener.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvLegal = Utils.findRequiredViewAsType(source, R.id.tv_legal, "field 'tvLegal'", TextView.class);
    target.tvArtisan = Utils.findRequiredViewAsType(source, R.id.tv_artisan, "field 'tvArtisan'", TextView.class);
    // Each numbered item has a pass group and a not-pass group, each made of an icon, a label and
    // a LinearLayout. Only the LinearLayout gets a listener. The same pattern repeats for items 1
    // through 5.
    target.ivPass1 = Utils.findRequiredViewAsType(source, R.id.iv_pass1, "field 'ivPass1'", ImageView.class);
    target.radioPass1 = Utils.findRequiredViewAsType(source, R.id.radio_pass1, "field 'radioPass1'", TextView.class);
    // The cast to LinearLayout means the layout must declare ll_pass1 as a LinearLayout or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_pass1, "field 'llPass1' and method 'onViewClicked'");
    target.llPass1 = Utils.castView(view, R.id.ll_pass1, "field 'llPass1'", LinearLayout.class);
    llPass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNotpass1 = Utils.findRequiredViewAsType(source, R.id.iv_notpass1, "field 'ivNotpass1'", ImageView.class);
    target.radioNotpass1 = Utils.findRequiredViewAsType(source, R.id.radio_notpass1, "field 'radioNotpass1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notpass1, "field 'llNotpass1' and method 'onViewClicked'");
    target.llNotpass1 = Utils.castView(view, R.id.ll_notpass1, "field 'llNotpass1'", LinearLayout.class);
    llNotpass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAptitudeLevel = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_level, "field 'tvAptitudeLevel'", TextView.class);
    target.tvAptitudeNum = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_num, "field 'tvAptitudeNum'", TextView.class);
    target.tvAwardedUnit = Utils.findRequiredViewAsType(source, R.id.tv_awarded_unit, "field 'tvAwardedUnit'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.ivPass2 = Utils.findRequiredViewAsType(source, R.id.iv_pass2, "field 'ivPass2'", ImageView.class);
    target.radioPass2 = Utils.findRequiredViewAsType(source, R.id.radio_pass2, "field 'radioPass2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pass2, "field 'llPass2' and method 'onViewClicked'");
    target.llPass2 = Utils.castView(view, R.id.ll_pass2, "field 'llPass2'", LinearLayout.class);
    llPass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNotpass2 = Utils.findRequiredViewAsType(source, R.id.iv_notpass2, "field 'ivNotpass2'", ImageView.class);
    target.radioNotpass2 = Utils.findRequiredViewAsType(source, R.id.radio_notpass2, "field 'radioNotpass2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notpass2, "field 'llNotpass2' and method 'onViewClicked'");
    target.llNotpass2 = Utils.castView(view, R.id.ll_notpass2, "field 'llNotpass2'", LinearLayout.class);
    llNotpass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a RecyclerView only; no adapter or layout manager is set in this class.
    target.infoRecycle = Utils.findRequiredViewAsType(source, R.id.info_recycle, "field 'infoRecycle'", RecyclerView.class);
    target.ivPass3 = Utils.findRequiredViewAsType(source, R.id.iv_pass3, "field 'ivPass3'", ImageView.class);
    target.radioPass3 = Utils.findRequiredViewAsType(source, R.id.radio_pass3, "field 'radioPass3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pass3, "field 'llPass3' and method 'onViewClicked'");
    target.llPass3 = Utils.castView(view, R.id.ll_pass3, "field 'llPass3'", LinearLayout.class);
    llPass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNotpass3 = Utils.findRequiredViewAsType(source, R.id.iv_notpass3, "field 'ivNotpass3'", ImageView.class);
    target.radioNotpass3 = Utils.findRequiredViewAsType(source, R.id.radio_notpass3, "field 'radioNotpass3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notpass3, "field 'llNotpass3' and method 'onViewClicked'");
    target.llNotpass3 = Utils.castView(view, R.id.ll_notpass3, "field 'llNotpass3'", LinearLayout.class);
    llNotpass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etRemarks and tvEtnum are bound as plain fields with no listener or watcher attached here.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvEtnum = Utils.findRequiredViewAsType(source, R.id.tv_etnum, "field 'tvEtnum'", TextView.class);
    // tvReport is a TextView but is clickable, so it takes the two-step path with a kept view and
    // a listener, unlike the labels above it.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast to ScrollView means a layout that swaps in another scrolling container at this id
    // will fail to bind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.infoRecycle2 = Utils.findRequiredViewAsType(source, R.id.info_recycle2, "field 'infoRecycle2'", RecyclerView.class);
    target.ivPass4 = Utils.findRequiredViewAsType(source, R.id.iv_pass4, "field 'ivPass4'", ImageView.class);
    target.radioPass4 = Utils.findRequiredViewAsType(source, R.id.radio_pass4, "field 'radioPass4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pass4, "field 'llPass4' and method 'onViewClicked'");
    target.llPass4 = Utils.castView(view, R.id.ll_pass4, "field 'llPass4'", LinearLayout.class);
    llPass4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNotpass4 = Utils.findRequiredViewAsType(source, R.id.iv_notpass4, "field 'ivNotpass4'", ImageView.class);
    target.radioNotpass4 = Utils.findRequiredViewAsType(source, R.id.radio_notpass4, "field 'radioNotpass4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notpass4, "field 'llNotpass4' and method 'onViewClicked'");
    target.llNotpass4 = Utils.castView(view, R.id.ll_notpass4, "field 'llNotpass4'", LinearLayout.class);
    llNotpass4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.infoRecycle3 = Utils.findRequiredViewAsType(source, R.id.info_recycle3, "field 'infoRecycle3'", RecyclerView.class);
    target.ivPass5 = Utils.findRequiredViewAsType(source, R.id.iv_pass5, "field 'ivPass5'", ImageView.class);
    target.radioPass5 = Utils.findRequiredViewAsType(source, R.id.radio_pass5, "field 'radioPass5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pass5, "field 'llPass5' and method 'onViewClicked'");
    target.llPass5 = Utils.castView(view, R.id.ll_pass5, "field 'llPass5'", LinearLayout.class);
    llPass5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNotpass5 = Utils.findRequiredViewAsType(source, R.id.iv_notpass5, "field 'ivNotpass5'", ImageView.class);
    target.radioNotpass5 = Utils.findRequiredViewAsType(source, R.id.radio_notpass5, "field 'radioNotpass5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notpass5, "field 'llNotpass5' and method 'onViewClicked'");
    target.llNotpass5 = Utils.castView(view, R.id.ll_notpass5, "field 'llNotpass5'", LinearLayout.class);
    llNotpass5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvPhone1'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    // tvDate only displays a value; the clickable view beside it is ivSelectDate.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_date, "field 'ivSelectDate' and method 'onViewClicked'");
    target.ivSelectDate = Utils.castView(view, R.id.iv_select_date, "field 'ivSelectDate'", ImageView.class);
    ivSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cast requires gv_photo to be declared as MyGridView or a subclass; a plain GridView at
    // that id makes castView throw.
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", MyGridView.class);
    // Last of the fourteen clickable views; its listener, like the others, is removed in unbind().
    view = Utils.findRequiredView(source, R.id.tv_look_chargepic, "field 'tvLookChargepic' and method 'onViewClicked'");
    target.tvLookChargepic = Utils.castView(view, R.id.tv_look_chargepic, "field 'tvLookChargepic'", TextView.class);
    tvLookChargepicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the resets below still reach the
    // activity.
    SuperviseTestActivity target = this.target;
    // A second call finds target already null and fails fast here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting each activity field drops the activity's references to the view tree after
    // unbinding. Activity code that reads these fields after unbind() gets null.
    target.titleBack = null;
    target.tvCompanyName = null;
    target.tvIndustryType = null;
    target.tvPersonNum = null;
    target.tvAdress = null;
    target.tvLegal = null;
    target.tvArtisan = null;
    // These resets follow the same order as the lookups in the constructor, item by item through
    // the pass and not-pass groups.
    target.ivPass1 = null;
    target.radioPass1 = null;
    target.llPass1 = null;
    target.ivNotpass1 = null;
    target.radioNotpass1 = null;
    target.llNotpass1 = null;
    target.tvCode = null;
    target.tvAptitudeLevel = null;
    target.tvAptitudeNum = null;
    target.tvAwardedUnit = null;
    target.tvValidityTime = null;
    target.ivPass2 = null;
    target.radioPass2 = null;
    target.llPass2 = null;
    target.ivNotpass2 = null;
    target.radioNotpass2 = null;
    target.llNotpass2 = null;
    target.infoRecycle = null;
    target.ivPass3 = null;
    target.radioPass3 = null;
    target.llPass3 = null;
    target.ivNotpass3 = null;
    target.radioNotpass3 = null;
    target.llNotpass3 = null;
    target.etRemarks = null;
    target.tvEtnum = null;
    target.tvReport = null;
    target.scrollView = null;
    target.infoRecycle2 = null;
    target.ivPass4 = null;
    target.radioPass4 = null;
    target.llPass4 = null;
    target.ivNotpass4 = null;
    target.radioNotpass4 = null;
    target.llNotpass4 = null;
    // Only references are dropped; nothing is done to the RecyclerViews' adapters or state.
    target.infoRecycle3 = null;
    target.ivPass5 = null;
    target.radioPass5 = null;
    target.llPass5 = null;
    target.ivNotpass5 = null;
    target.radioNotpass5 = null;
    target.llNotpass5 = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.tvDate = null;
    target.ivSelectDate = null;
    target.gvPhoto = null;
    target.tvLookChargepic = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous class. Nulling the field then leaves this binding holding no views. Listeners go
    // after the activity fields are reset.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llPass1View.setOnClickListener(null);
    llPass1View = null;
    llNotpass1View.setOnClickListener(null);
    llNotpass1View = null;
    llPass2View.setOnClickListener(null);
    llPass2View = null;
    llNotpass2View.setOnClickListener(null);
    llNotpass2View = null;
    llPass3View.setOnClickListener(null);
    llPass3View = null;
    llNotpass3View.setOnClickListener(null);
    llNotpass3View = null;
    // tvReport's listener is removed in the same way as the row layouts', since it was bound
    // through the same path.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    llPass4View.setOnClickListener(null);
    llPass4View = null;
    llNotpass4View.setOnClickListener(null);
    llNotpass4View = null;
    llPass5View.setOnClickListener(null);
    llPass5View = null;
    llNotpass5View.setOnClickListener(null);
    llNotpass5View = null;
    ivSelectDateView.setOnClickListener(null);
    ivSelectDateView = null;
    // Last of the fourteen. After this, the binding object holds neither the activity nor any
    // views.
    tvLookChargepicView.setOnClickListener(null);
    tvLookChargepicView = null;
  }
}
