/*
 * Connects ImageGalleryActivity to its iv_save view. The constructor finds the view under the
 * given root and attaches a debounced listener that calls saveToFileByPermission. unbind removes
 * the listener and drops both references.
 */
package com.jalrono.parent.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrono.parent.R;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  private View saveView;

  @UiThread
  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'saveToFileByPermission'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveToFileByPermission();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
