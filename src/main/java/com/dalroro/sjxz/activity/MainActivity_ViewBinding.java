/*
 * Binds MainActivity's navigation radio group, its five radio buttons, the root ConstraintLayout
 * and two plain views to their layout ids, and clears those fields again on unbind.
 */
package com.dalroro.sjxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalroro.sjxz.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument constructor searches from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or has another view type, so the
    // layout and these fields must change together.
    target.rg_NavigationBG = Utils.findRequiredViewAsType(source, R.id.rg_NavigationBG, "field 'rg_NavigationBG'", RadioGroup.class);
    target.rb_Main = Utils.findRequiredViewAsType(source, R.id.rb_Main, "field 'rb_Main'", RadioButton.class);
    target.rb_Shopping = Utils.findRequiredViewAsType(source, R.id.rb_Shopping, "field 'rb_Shopping'", RadioButton.class);
    target.rb_goods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rb_goods'", RadioButton.class);
    target.rb_Mine = Utils.findRequiredViewAsType(source, R.id.rb_Mine, "field 'rb_Mine'", RadioButton.class);
    target.rl_main_root = Utils.findRequiredViewAsType(source, R.id.rl_main_root, "field 'rl_main_root'", ConstraintLayout.class);
    target.rb_shopcart = Utils.findRequiredViewAsType(source, R.id.rb_shopcart, "field 'rb_shopcart'", RadioButton.class);
    // line and line_1 come from findRequiredView and stay plain View, so no type check is applied
    // to them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind is one-shot: target is nulled before the fields, and a repeat call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_NavigationBG = null;
    target.rb_Main = null;
    target.rb_Shopping = null;
    target.rb_goods = null;
    target.rb_Mine = null;
    target.rl_main_root = null;
    target.rb_shopcart = null;
    target.line = null;
    target.line_1 = null;
  }
}
