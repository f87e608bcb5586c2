/*
 * Gives typed access to the views of the activity_play_img layout. Both inflate overloads end in
 * bind, which looks up each required child by id and passes the results to the private
 * constructor. bind also works on a view tree inflated elsewhere. A returned instance holds only
 * non-null views, since any missing view aborts with an exception.
 */
package cn.syvilix.sport.dv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.syvilix.sport.dv.R;

// Binding for activity_play_img layout: image view plus back-navigation button.
public final class ActivityPlayImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imageView;

  private ActivityPlayImgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageButton btnBack,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to addView, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_play_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayImgBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      // The first absent id breaks out of the block; with both btn_back and image_view missing,
      // only btn_back is named in the exception.
      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityPlayImgBinding((RelativeLayout) rootView, activityTitle, btnBack,
          imageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
