/*
 * Adds no views or behaviour of its own and forwards all seventeen constructor arguments to
 * ItemPkBinding. Code typed as ItemPkBinding can therefore hold an instance of it.
 */
package com.calnevo.screenbarrage.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnevo.screenbarrage.widget.CircleImageView;

/**
 * The PK row under the name its layout binding extends; its views are those of ItemPkBinding.
 */
public abstract class ItemBattleBaseBinding extends ItemPkBinding {
  /**
   * Passes every argument through in the same order, so this call must stay in step with
   * ItemPkBinding's parameter list. A reorder among same-typed parameters there would still
   * compile.
   */
  protected ItemBattleBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CircleImageView imgAvatar1, CircleImageView imgAvatar2, TextView btnComeOn, TextView btnDetail, ImageView btnPk, LinearLayout content, ImageView imgWin1, ImageView imgWin2, LinearLayout lay1, LinearLayout lay2, TextView txtCount1, TextView txtCount2, TextView txtDate, TextView txtName1, TextView txtName2, TextView txtStatus, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount, imgAvatar1, imgAvatar2, btnComeOn, btnDetail, btnPk, content, imgWin1, imgWin2, lay1, lay2, txtCount1, txtCount2, txtDate, txtName1, txtName2, txtStatus, txtType);
  }
}
