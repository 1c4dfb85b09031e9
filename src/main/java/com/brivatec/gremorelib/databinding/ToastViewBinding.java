/*
 * Abstract data-binding type for the toast_view layout, exposing its tvToast text view; the
 * concrete instance is built by DataBinderMapperImpl.
 */
package com.brivatec.gremorelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brivatec.gremorelib.DataBinderMapperImpl;
import com.brivatec.gremorelib.R;

public abstract class ToastViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvToast;

  protected ToastViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvToast = tvToast;
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.toast_view, null, false);
    // Looks the binding up by layout id with a null binding component and casts the result. The
    // cast only succeeds if the mapper maps toast_view to a ToastViewBinding subclass.
    return (ToastViewBinding) new DataBinderMapperImpl().getDataBinder(null, root, R.layout.toast_view);
  }
}
