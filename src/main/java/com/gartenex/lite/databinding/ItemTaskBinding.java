/*
 * Gives typed, final access to four views of a layout: the ImageViews taskIcon and taskImage and
 * the TextViews taskProgress and taskStatus. It also holds the nullable TaskObject the layout
 * binds, in mTaskObject. A subclass passes the located views to the protected constructor and
 * implements setTaskObject to supply the object.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.TaskObject;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskProgress;

  @NonNull
  public final TextView taskStatus;

  @Nullable
  protected TaskObject mTaskObject;

  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView taskIcon,
      ImageView taskImage,
      TextView taskProgress,
      TextView taskStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskIcon = taskIcon;
    this.taskImage = taskImage;
    this.taskProgress = taskProgress;
    this.taskStatus = taskStatus;
  }

  public abstract void setTaskObject(@Nullable TaskObject taskObject);
}
