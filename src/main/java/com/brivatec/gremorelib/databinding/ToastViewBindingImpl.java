/*
 * Concrete toast binding that the data-binding mapper can create from an inflated root.
 */
package com.brivatec.gremorelib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brivatec.gremorelib.R;

public class ToastViewBindingImpl extends ToastViewBinding {

  public ToastViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Declares zero local observable fields. tv_toast is looked up without a check, so tvToast is
    // null if the root lacks that id.
    super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.tv_toast));
  }
}
