/*
 * Holds direct references to the four child views of the item_horizontal layout, so callers avoid
 * repeated id lookups. An instance comes either from inflate, which builds the layout and then
 * hands it to bind, or from bind on a view tree that already exists. The private constructor is
 * reached only through bind. bind looks up each required child and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding never holds a null view.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class ItemHorizontalBinding implements ViewBinding {
  /**
   * Root of the item layout. bind casts the view it receives to ConstraintLayout, so any other
   * root type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectCamera;

  @NonNull
  public final ImageButton deleteCamera;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvSsid;

  private ItemHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectCamera, @NonNull ImageButton deleteCamera,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.connectCamera = connectCamera;
    this.deleteCamera = deleteCamera;
    this.tvConnectStatus = tvConnectStatus;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the inflated root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be built for the root. Attaching is done
    // separately below, after inflation.
    View root = inflater.inflate(R.layout.item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.connect_camera;
      // Lookups run in a fixed order, so when several children are absent the error names the
      // first one, connect_camera before delete_camera.
      Button connectCamera = ViewBindings.findChildViewById(rootView, id);
      if (connectCamera == null) {
        break missingId;
      }

      id = R.id.delete_camera;
      ImageButton deleteCamera = ViewBindings.findChildViewById(rootView, id);
      if (deleteCamera == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      return new ItemHorizontalBinding((ConstraintLayout) rootView, connectCamera, deleteCamera,
          tvConnectStatus, tvSsid);
    }
    // Gives the full name, for example cn.syvilix.sport.dv:id/tv_ssid when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
