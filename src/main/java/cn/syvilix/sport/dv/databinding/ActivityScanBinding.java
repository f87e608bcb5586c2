/*
 * Binds the activity_scan layout to typed fields: a ConstraintLayout root, a DecoratedBarcodeView,
 * two ImageButtons and a TextView. Both inflate overloads end in bind. It looks up every required
 * child by id and builds the binding only if all four exist; otherwise it throws. The fields are
 * final and set once, so each binding stays tied to one view tree.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView captureLayout;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView helpHint;

  @NonNull
  public final ImageButton openLight;

  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView captureLayout, @NonNull ImageButton close,
      @NonNull TextView helpHint, @NonNull ImageButton openLight) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.close = close;
    this.helpHint = helpHint;
    this.openLight = openLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is what bind needs. The parent still supplies layout parameters. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found. Lookups run in field order, so if close and help_hint are both absent, close is the
    // one reported.
    missingId: {
      id = R.id.capture_layout;
      DecoratedBarcodeView captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.help_hint;
      TextView helpHint = ViewBindings.findChildViewById(rootView, id);
      if (helpHint == null) {
        break missingId;
      }

      id = R.id.open_light;
      ImageButton openLight = ViewBindings.findChildViewById(rootView, id);
      if (openLight == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityScanBinding((ConstraintLayout) rootView, captureLayout, close, helpHint,
          openLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
