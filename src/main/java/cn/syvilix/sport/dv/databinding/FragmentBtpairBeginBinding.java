/*
 * Maps the fragment_btpair_begin layout onto typed fields: a LinearLayout root, two ImageButtons,
 * two Buttons, a ListView, a TextView and a RelativeLayout. inflate creates the tree and passes it
 * to bind. bind resolves the seven child ids one after another and stops at the first it cannot
 * find, throwing with that id's name. Otherwise it hands all seven to the private constructor in
 * the same order.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FragmentBtpairBeginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button buttonBleSearch;

  @NonNull
  public final Button buttonBluetoothSearch;

  /**
   * Filled from R.id.choose_blutTooth_list; the view with that id must be a ListView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListView chooseBlutToothList;

  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  private FragmentBtpairBeginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull Button buttonBleSearch,
      @NonNull Button buttonBluetoothSearch, @NonNull ListView chooseBlutToothList,
      @NonNull ImageButton refreshBtn, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonBleSearch = buttonBleSearch;
    this.buttonBluetoothSearch = buttonBluetoothSearch;
    this.chooseBlutToothList = chooseBlutToothList;
    this.refreshBtn = refreshBtn;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBtpairBeginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtpairBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is handled separately, so inflate returns this layout's root rather than
    // parent in both cases.
    View root = inflater.inflate(R.layout.fragment_btpair_begin, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtpairBeginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result leaves the block with that id kept. If
    // back_btn, button_ble_search and button_bluetooth_search are found but choose_blutTooth_list
    // is missing, the message names choose_blutTooth_list.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.button_ble_search;
      Button buttonBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonBleSearch == null) {
        break missingId;
      }

      id = R.id.button_bluetooth_search;
      Button buttonBluetoothSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonBluetoothSearch == null) {
        break missingId;
      }

      id = R.id.choose_blutTooth_list;
      ListView chooseBlutToothList = ViewBindings.findChildViewById(rootView, id);
      if (chooseBlutToothList == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the argument order matches the constructor's
      // parameters.
      return new FragmentBtpairBeginBinding((LinearLayout) rootView, backBtn, buttonBleSearch,
          buttonBluetoothSearch, chooseBlutToothList, refreshBtn, title, toolbarLayout);
    }
    // Reached only by a break, so the name always belongs to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
