/*
 * Binds item_video_record, a FrameLayout item with a thumbnail image and a heart image. inflate
 * builds it, and bind requires both children before returning a holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtario.freedom.R;

public final class VideoRecordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivThumb;

  /**
   * ivHeart and ivThumb are both ImageView, so argument order alone decides which field points at
   * which view.
   */
  public VideoRecordItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView ivHeart,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.ivThumb = ivThumb;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRecordItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // If both images are missing, the exception names ivHeart, because that lookup runs first and
    // breaks before ivThumb is tried.
    missingId: {
      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new VideoRecordItemBinding((FrameLayout) rootView, ivHeart, ivThumb);
    }
    // The name is read through rootView's Resources, so the message reports the id as
    // package:type/name rather than as the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
