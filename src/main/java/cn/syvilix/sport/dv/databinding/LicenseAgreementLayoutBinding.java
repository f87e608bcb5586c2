/*
 * Binds license_agreement_layout, whose LinearLayout root is the only view exposed; no child views
 * are looked up. inflate creates it and calls bind, which rejects null and casts the root.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.syvilix.sport.dv.R;

/**
 * A view Binding for license_agreement_layout.xml.
 */
public final class LicenseAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LicenseAgreementLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.license_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseAgreementLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups this is the only check; without it a null root would yield a binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LicenseAgreementLayoutBinding((LinearLayout) rootView);
  }
}
