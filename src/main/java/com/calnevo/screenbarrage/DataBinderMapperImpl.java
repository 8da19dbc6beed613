/*
 * Turns an inflated layout's root view into its binding object, and maps between tag strings,
 * layout resource ids and binding-variable names. getDataBinder takes a layout resource id and
 * turns it into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one string expected for that id and builds the paired binding class. getLayoutId
 * runs the other way, from a tag string to a layout resource id, through InnerLayoutIdLookup, so
 * its result can be passed back into getDataBinder. convertBrIdToString reads the two-entry
 * InnerBrLookup table, and collectDependencies reports no further mappers. All tables are static,
 * are filled in static blocks, and are only read by the methods shown.
 */
package com.calnevo.screenbarrage;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.calnevo.screenbarrage.databinding.ActivityBusinessBindingImpl;
import com.calnevo.screenbarrage.binding.FragmentReplyBinding;
import com.calnevo.screenbarrage.databinding.ActivityHeartAwardBindingImpl;
import com.calnevo.screenbarrage.binding.AppListBinding;
import com.calnevo.screenbarrage.binding.FragmentLikeListBinding;
import com.calnevo.screenbarrage.databinding.ActivityHwUserHomeBindingImpl;
import com.calnevo.screenbarrage.binding.FragmentSettingBindingImpl;
import com.calnevo.screenbarrage.binding.CommentListBindingImpl;
import com.calnevo.screenbarrage.binding.PullRefreshBindingImpl;
import com.calnevo.screenbarrage.binding.ProfileBindingImpl;
import com.calnevo.screenbarrage.binding.ChartsBindingImpl;
import com.calnevo.screenbarrage.binding.OptionsBindingImpl;
import com.calnevo.screenbarrage.databinding.DialogHeartAwardBindingImpl;
import com.calnevo.screenbarrage.binding.ReportDialogBindingImpl;
import com.calnevo.screenbarrage.binding.RefreshBinding;
import com.calnevo.screenbarrage.binding.FragmentHomeBindingImpl;
import com.calnevo.screenbarrage.databinding.FragmentHomeCoverBindingImpl;
import com.calnevo.screenbarrage.databinding.FragmentMessageBindingImpl;
import com.calnevo.screenbarrage.databinding.FragmentXiaBindingImpl;
import com.calnevo.screenbarrage.binding.DynamicDetailBindingImpl;
import com.calnevo.screenbarrage.binding.HeaderSortBindingImpl;
import com.calnevo.screenbarrage.binding.UserHeaderBindingImpl;
import com.calnevo.screenbarrage.databinding.HwToastLayoutBindingImpl;
import com.calnevo.screenbarrage.databinding.ItemAppCountBindingImpl;
import com.calnevo.screenbarrage.databinding.ItemBusinessDescorateBindingImpl;
import com.calnevo.screenbarrage.binding.CommentBindingImpl;
import com.calnevo.screenbarrage.databinding.ItemDynamicBindingImpl;
import com.calnevo.screenbarrage.binding.ItemImageBindingImpl;
import com.calnevo.screenbarrage.binding.ItemHeaderBinding;
import com.calnevo.screenbarrage.binding.ItemBattleBinding;
import com.calnevo.screenbarrage.databinding.ItemPushMessageBindingImpl;
import com.calnevo.screenbarrage.binding.ContentSortBinding;
import com.calnevo.screenbarrage.databinding.ItemSortUserBindingImpl;
import com.calnevo.screenbarrage.binding.ItemProfileBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout ids and root view tags into binding objects for the 34 layouts of this package.
 * Each layout is registered in three places, which must stay in step: INTERNAL_LAYOUT_ID_LOOKUP,
 * the switch in getDataBinder and InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as not registered; a layout given local id 0 could never be reached. Each id must
   * also be distinct, since two equal constant case labels in the switch would not compile.
   */
  private static final int LAYOUT_ACTIVITYBUSINESS = 1;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 2;

  private static final int LAYOUT_ACTIVITYHEARTAWARD = 3;

  private static final int LAYOUT_ACTIVITYHWOTHERAPP = 4;

  private static final int LAYOUT_ACTIVITYHWSORTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYHWUSERHOME = 6;

  private static final int LAYOUT_ACTIVITYHWUSERINFOSETTING = 7;

  /**
   * Ids 8, 13, 15, 16, 20 and 21 have no entry in the static block below and no case in the
   * switch, so no layout resource id resolves to them and getDataBinder never selects them.
   */
  private static final int LAYOUT_ACTIVITYMAINV2 = 8;

  private static final int LAYOUT_ACTIVITYMANAGERLIST = 9;

  private static final int LAYOUT_ACTIVITYNEWDYNAMIC = 10;

  private static final int LAYOUT_ACTIVITYPKCOMMENTDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPKDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPREVIEWPOSTPHOTO = 13;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 14;

  private static final int LAYOUT_ACTIVITYSTATISTICSUSER = 15;

  private static final int LAYOUT_DIALOGCOMMON = 16;

  private static final int LAYOUT_DIALOGDYNAMICEXPAND = 17;

  private static final int LAYOUT_DIALOGHEARTAWARD = 18;

  private static final int LAYOUT_DIALOGREPORT = 19;

  private static final int LAYOUT_DIALOGSHAKE = 20;

  private static final int LAYOUT_DIALOGSTATISTICS = 21;

  private static final int LAYOUT_FRAGMENTDYNAMICLIST = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMECOVER = 24;

  private static final int LAYOUT_FRAGMENTMESSAGE = 25;

  private static final int LAYOUT_FRAGMENTXIA = 26;

  private static final int LAYOUT_HEADERDYNAMICDETAIL = 27;

  private static final int LAYOUT_HEADERSORT = 28;

  private static final int LAYOUT_HEADERUSERHOME = 29;

  private static final int LAYOUT_HWTOASTLAYOUT = 30;

  private static final int LAYOUT_ITEMAPPCOUNT = 31;

  private static final int LAYOUT_ITEMBUSINESSDESCORATE = 32;

  private static final int LAYOUT_ITEMCOMMENT = 33;

  private static final int LAYOUT_ITEMDYNAMIC = 34;

  private static final int LAYOUT_ITEMIMAGE = 35;

  private static final int LAYOUT_ITEMLIKECOMMENT = 36;

  private static final int LAYOUT_ITEMPK = 37;

  private static final int LAYOUT_ITEMPUSHMESSAGE = 38;

  private static final int LAYOUT_ITEMSORT = 39;

  private static final int LAYOUT_ITEMSORTUSER = 40;

  /**
   * This is the highest local id, used as the capacity of both lookup tables. The ids of layouts
   * no longer registered here stay unused.
   */
  private static final int LAYOUT_ITEMXIA = 41;

  /**
   * The initial capacity is set to the 41 local ids so the static block does not grow the arrays
   * while filling them. The map is written only during class initialisation and is read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Keys are layout resource ids and values are the local ids above. Each put pairs with one
    // case in getDataBinder and one tag in InnerLayoutIdLookup. Putting the same resource id twice
    // keeps only the later value, which would hide the earlier local id without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business, LAYOUT_ACTIVITYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_award, LAYOUT_ACTIVITYHEARTAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_other_app, LAYOUT_ACTIVITYHWOTHERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_sort_detail, LAYOUT_ACTIVITYHWSORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_user_home, LAYOUT_ACTIVITYHWUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hw_user_info_setting, LAYOUT_ACTIVITYHWUSERINFOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_dynamic, LAYOUT_ACTIVITYNEWDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pk_comment_detail, LAYOUT_ACTIVITYPKCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pk_detail, LAYOUT_ACTIVITYPKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_expand, LAYOUT_DIALOGDYNAMICEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_award, LAYOUT_DIALOGHEARTAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_list, LAYOUT_FRAGMENTDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_cover, LAYOUT_FRAGMENTHOMECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xia, LAYOUT_FRAGMENTXIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_dynamic_detail, LAYOUT_HEADERDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_sort, LAYOUT_HEADERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_user_home, LAYOUT_HEADERUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hw_toast_layout, LAYOUT_HWTOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_count, LAYOUT_ITEMAPPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_descorate, LAYOUT_ITEMBUSINESSDESCORATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_like_comment, LAYOUT_ITEMLIKECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk, LAYOUT_ITEMPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_message, LAYOUT_ITEMPUSHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_user, LAYOUT_ITEMSORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_xia, LAYOUT_ITEMXIA);
  }

  /**
   * The component and view are handed straight to the chosen constructor, and this method keeps no
   * reference to either. The steps run in a fixed order: lookup, tag null check, tag string match,
   * then construction.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not put in the static block, get falls back to 0. For example,
    // R.layout.item_pk yields 37, while a layout from elsewhere yields 0, so the method skips to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not one of the 34 registered here. The method then returns null
    // without touching the view, which leaves the layout to whichever other mapper recognises it.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be registered, so views of unregistered
      // layouts are never inspected. A null view with a registered id throws NullPointerException
      // at this call.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every registered id. An id inside the lookup but missing from the
      // switch would skip every case and reach the final return null.
      switch(localizedLayoutId) {
        // Each case calls equals on its expected string, not on the tag. A tag of another type,
        // such as an Integer, is therefore simply unequal and reaches the throw below, and no
        // ClassCastException is raised.
        case  LAYOUT_ACTIVITYBUSINESS: {
          if ("layout/activity_business_0".equals(tag)) {
            return new ActivityBusinessBindingImpl(component, view);
          }
          // Unlike an unregistered id, which yields null, a registered id with the wrong tag fails
          // hard. For example, a view tagged layout/item_pk_0 passed with
          // R.layout.activity_business throws here, and the message contains that tag.
          throw new IllegalArgumentException("The tag for activity_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
          if ("layout/activity_dynamic_detail_0".equals(tag)) {
            // The binding class built in a case need not share the layout's name. Only the local
            // id and the tag decide which constructor runs, so swapping the class for a layout
            // means changing its import and this case alone.
            return new FragmentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEARTAWARD: {
          if ("layout/activity_heart_award_0".equals(tag)) {
            return new ActivityHeartAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHWOTHERAPP: {
          if ("layout/activity_hw_other_app_0".equals(tag)) {
            return new AppListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_other_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHWSORTDETAIL: {
          if ("layout/activity_hw_sort_detail_0".equals(tag)) {
            return new FragmentLikeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_sort_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHWUSERHOME: {
          if ("layout/activity_hw_user_home_0".equals(tag)) {
            return new ActivityHwUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHWUSERINFOSETTING: {
          if ("layout/activity_hw_user_info_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hw_user_info_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWDYNAMIC: {
          if ("layout/activity_new_dynamic_0".equals(tag)) {
            return new CommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPKCOMMENTDETAIL: {
          if ("layout/activity_pk_comment_detail_0".equals(tag)) {
            return new PullRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pk_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPKDETAIL: {
          if ("layout/activity_pk_detail_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pk_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new ChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDYNAMICEXPAND: {
          if ("layout/dialog_dynamic_expand_0".equals(tag)) {
            return new OptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dynamic_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHEARTAWARD: {
          if ("layout/dialog_heart_award_0".equals(tag)) {
            return new DialogHeartAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_heart_award is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new ReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICLIST: {
          if ("layout/fragment_dynamic_list_0".equals(tag)) {
            return new RefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOVER: {
          if ("layout/fragment_home_cover_0".equals(tag)) {
            return new FragmentHomeCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXIA: {
          if ("layout/fragment_xia_0".equals(tag)) {
            return new FragmentXiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xia is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDYNAMICDETAIL: {
          if ("layout/header_dynamic_detail_0".equals(tag)) {
            return new DynamicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_dynamic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSORT: {
          if ("layout/header_sort_0".equals(tag)) {
            return new HeaderSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERUSERHOME: {
          if ("layout/header_user_home_0".equals(tag)) {
            return new UserHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HWTOASTLAYOUT: {
          if ("layout/hw_toast_layout_0".equals(tag)) {
            return new HwToastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hw_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPCOUNT: {
          if ("layout/item_app_count_0".equals(tag)) {
            return new ItemAppCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESSDESCORATE: {
          if ("layout/item_business_descorate_0".equals(tag)) {
            return new ItemBusinessDescorateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business_descorate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMIC: {
          if ("layout/item_dynamic_0".equals(tag)) {
            return new ItemDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKECOMMENT: {
          if ("layout/item_like_comment_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_like_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPK: {
          if ("layout/item_pk_0".equals(tag)) {
            return new ItemBattleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHMESSAGE: {
          if ("layout/item_push_message_0".equals(tag)) {
            return new ItemPushMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORT: {
          if ("layout/item_sort_0".equals(tag)) {
            return new ContentSortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTUSER: {
          if ("layout/item_sort_user_0".equals(tag)) {
            return new ItemSortUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMXIA: {
          if ("layout/item_xia_0".equals(tag)) {
            return new ItemProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_xia is invalid. Received: " + tag);
        }
      }
    }
    // Every case either returns or throws, so with the switch complete this line is reached only
    // when the lookup gave 0.
    return null;
  }

  /**
   * Takes the same lookup and tag check as the single-view form, using the array's first element,
   * but has no switch over the local ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below always exists. An
    // element that is itself null still throws NullPointerException at getTag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is built here. For a registered id the method either throws on a missing first
    // tag or returns null, and for any other id it returns null.
    return null;
  }

  /**
   * Acts as the inverse of the tag match in getDataBinder, mapping a root view tag back to its
   * layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so a caller cannot tell the two
    // cases apart from the result.
    if (tag == null) {
      return 0;
    }
    // The map gives a boxed Integer, or null when the tag is absent. The ternary turns that null
    // into 0 before unboxing, which would otherwise throw NullPointerException. For example,
    // layout/item_sort_0 gives R.layout.item_sort, which getDataBinder then maps to local id 39.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only ids 0 and 1 give names. For example,
    // 1 yields data and 2 yields null; the result is returned unchanged, null included.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained, so the list is empty. A new list is built on each call, so a
    // caller that adds to it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    return result;
  }

  /**
   * The table is filled when this nested class is first initialised, which happens on the first
   * read of sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding-variable ids and values are their names. A capacity of 3 exceeds the two
     * entries, so the static block never grows the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is stored as _all and id 1 as data, and convertBrIdToString reads them back by these
      // exact keys.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Like InnerBrLookup, filled on first access to sKeys, here from getLayoutId. Its keys must
   * match the 34 resource ids in INTERNAL_LAYOUT_ID_LOOKUP one for one. A tag listed here but not
   * there yields a resource id that getDataBinder answers with null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity exceeds the 34 entries. HashMap rounds it up to a table of 64, which
     * has a resize threshold of 48 at the default 0.75 load factor, so the static block fills it
     * without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key must be the same string that getDataBinder compares the tag with for this layout,
      // because getLayoutId's result is looked up again there. A key spelled differently would
      // make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_business_0", com.calnevo.screenbarrage.R.layout.activity_business);
      sKeys.put("layout/activity_dynamic_detail_0", com.calnevo.screenbarrage.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_heart_award_0", com.calnevo.screenbarrage.R.layout.activity_heart_award);
      sKeys.put("layout/activity_hw_other_app_0", com.calnevo.screenbarrage.R.layout.activity_hw_other_app);
      sKeys.put("layout/activity_hw_sort_detail_0", com.calnevo.screenbarrage.R.layout.activity_hw_sort_detail);
      sKeys.put("layout/activity_hw_user_home_0", com.calnevo.screenbarrage.R.layout.activity_hw_user_home);
      sKeys.put("layout/activity_hw_user_info_setting_0", com.calnevo.screenbarrage.R.layout.activity_hw_user_info_setting);
      sKeys.put("layout/activity_new_dynamic_0", com.calnevo.screenbarrage.R.layout.activity_new_dynamic);
      sKeys.put("layout/activity_pk_comment_detail_0", com.calnevo.screenbarrage.R.layout.activity_pk_comment_detail);
      sKeys.put("layout/activity_pk_detail_0", com.calnevo.screenbarrage.R.layout.activity_pk_detail);
      sKeys.put("layout/activity_statistics_0", com.calnevo.screenbarrage.R.layout.activity_statistics);
      sKeys.put("layout/dialog_dynamic_expand_0", com.calnevo.screenbarrage.R.layout.dialog_dynamic_expand);
      sKeys.put("layout/dialog_heart_award_0", com.calnevo.screenbarrage.R.layout.dialog_heart_award);
      sKeys.put("layout/dialog_report_0", com.calnevo.screenbarrage.R.layout.dialog_report);
      sKeys.put("layout/fragment_dynamic_list_0", com.calnevo.screenbarrage.R.layout.fragment_dynamic_list);
      sKeys.put("layout/fragment_home_0", com.calnevo.screenbarrage.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_cover_0", com.calnevo.screenbarrage.R.layout.fragment_home_cover);
      sKeys.put("layout/fragment_message_0", com.calnevo.screenbarrage.R.layout.fragment_message);
      sKeys.put("layout/fragment_xia_0", com.calnevo.screenbarrage.R.layout.fragment_xia);
      sKeys.put("layout/header_dynamic_detail_0", com.calnevo.screenbarrage.R.layout.header_dynamic_detail);
      sKeys.put("layout/header_sort_0", com.calnevo.screenbarrage.R.layout.header_sort);
      sKeys.put("layout/header_user_home_0", com.calnevo.screenbarrage.R.layout.header_user_home);
      sKeys.put("layout/hw_toast_layout_0", com.calnevo.screenbarrage.R.layout.hw_toast_layout);
      sKeys.put("layout/item_app_count_0", com.calnevo.screenbarrage.R.layout.item_app_count);
      sKeys.put("layout/item_business_descorate_0", com.calnevo.screenbarrage.R.layout.item_business_descorate);
      sKeys.put("layout/item_comment_0", com.calnevo.screenbarrage.R.layout.item_comment);
      sKeys.put("layout/item_dynamic_0", com.calnevo.screenbarrage.R.layout.item_dynamic);
      sKeys.put("layout/item_image_0", com.calnevo.screenbarrage.R.layout.item_image);
      sKeys.put("layout/item_like_comment_0", com.calnevo.screenbarrage.R.layout.item_like_comment);
      sKeys.put("layout/item_pk_0", com.calnevo.screenbarrage.R.layout.item_pk);
      sKeys.put("layout/item_push_message_0", com.calnevo.screenbarrage.R.layout.item_push_message);
      sKeys.put("layout/item_sort_0", com.calnevo.screenbarrage.R.layout.item_sort);
      sKeys.put("layout/item_sort_user_0", com.calnevo.screenbarrage.R.layout.item_sort_user);
      sKeys.put("layout/item_xia_0", com.calnevo.screenbarrage.R.layout.item_xia);
    }
  }
}
