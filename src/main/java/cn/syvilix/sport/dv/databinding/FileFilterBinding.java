/*
 * Wraps a file filter layout with a FrameLayout root. The root holds two GridViews, two nested
 * LinearLayouts and five text views. The root is also exposed a second time as the public field
 * rootLayout. The inflate overloads load the layout and pass it to bind. Bind resolves nine
 * children by id in a fixed order and takes rootLayout from the root itself. It throws
 * NullPointerException naming the first id it cannot find. All fields are final and public and are
 * set once in the private constructor.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

public final class FileFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView cameraTypeList;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final TextView filterSure;

  @NonNull
  public final LinearLayout layout01;

  @NonNull
  public final TextView maxTimeEdt;

  @NonNull
  public final TextView minTimeEdt;

  /**
   * This is the same object as rootView, exposed as a public field while rootView itself is
   * reachable only through getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView sensorsTypeTxv;

  @NonNull
  public final GridView timeList;

  private FileFilterBinding(@NonNull FrameLayout rootView, @NonNull GridView cameraTypeList,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterReset,
      @NonNull TextView filterSure, @NonNull LinearLayout layout01, @NonNull TextView maxTimeEdt,
      @NonNull TextView minTimeEdt, @NonNull FrameLayout rootLayout,
      @NonNull TextView sensorsTypeTxv, @NonNull GridView timeList) {
    this.rootView = rootView;
    this.cameraTypeList = cameraTypeList;
    this.filterLayout = filterLayout;
    this.filterReset = filterReset;
    this.filterSure = filterSure;
    this.layout01 = layout01;
    this.maxTimeEdt = maxTimeEdt;
    this.minTimeEdt = minTimeEdt;
    this.rootLayout = rootLayout;
    this.sensorsTypeTxv = sensorsTypeTxv;
    this.timeList = timeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies layout params only; addView runs only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.file_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is camera_type_list, filter_layout, filter_reset, filter_sure,
    // layout01, max_time_edt, min_time_edt, sensors_type_txv, time_list; the first one missing is
    // the one reported.
    missingId: {
      id = R.id.camera_type_list;
      GridView cameraTypeList = ViewBindings.findChildViewById(rootView, id);
      if (cameraTypeList == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.filter_sure;
      TextView filterSure = ViewBindings.findChildViewById(rootView, id);
      if (filterSure == null) {
        break missingId;
      }

      id = R.id.layout01;
      LinearLayout layout01 = ViewBindings.findChildViewById(rootView, id);
      if (layout01 == null) {
        break missingId;
      }

      id = R.id.max_time_edt;
      TextView maxTimeEdt = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeEdt == null) {
        break missingId;
      }

      id = R.id.min_time_edt;
      TextView minTimeEdt = ViewBindings.findChildViewById(rootView, id);
      if (minTimeEdt == null) {
        break missingId;
      }

      // rootLayout is not looked up by id. It is the root view itself, so it cannot be missing and
      // needs no null check. It is cast to FrameLayout in the same way as the root passed to the
      // constructor.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.sensors_type_txv;
      TextView sensorsTypeTxv = ViewBindings.findChildViewById(rootView, id);
      if (sensorsTypeTxv == null) {
        break missingId;
      }

      id = R.id.time_list;
      GridView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      // The argument order must follow the constructor. Five arguments are TextView, two are
      // GridView and two are LinearLayout, so a swap within one type compiles and silently binds
      // the wrong view.
      return new FileFilterBinding((FrameLayout) rootView, cameraTypeList, filterLayout,
          filterReset, filterSure, layout01, maxTimeEdt, minTimeEdt, rootLayout, sensorsTypeTxv,
          timeList);
    }
    // id still holds the last id attempted, because the rootLayout step between min_time_edt and
    // sensors_type_txv never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
