/*
 * Shows a list of Address results in a RecyclerView. Each row has a name line, the first address
 * line and an icon, and position 0 is drawn as selected. Tapping a row builds a new list with that
 * address moved to the front, publishes it to BaseApp.appViewModel.addressList, then forwards the
 * click to the optional listener. The adapter's own list is not modified by a tap.
 */
package com.obvetro.gzshuiyinxiangji.adapter;

import android.location.Address;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetro.gzshuiyinxiangji.R;
import com.obvetro.gzshuiyinxiangji.base.BaseApp;
import com.obvetro.gzshuiyinxiangji.databinding.ItemAddressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近地址列表：第一项为水印当前使用的地址，点击某项将其设为当前地址
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private final int layoutId;
    /**
     * Held by reference and read directly by binding and getItemCount.
     */
    private final List<Address> list;
    private final View.OnClickListener listener;

    public AddressAdapter(int layoutId, List<Address> list, View.OnClickListener listener) {
        this.layoutId = layoutId;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout is bound with ItemAddressBinding, so layoutId must contain that
        // binding's views.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(ItemAddressBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = list.get(position);
        // Uses the feature name when it is non-empty, otherwise the thoroughfare.
        holder.binding.tvAddress1.setText(TextUtils.isEmpty(address.getFeatureName()) ? address.getThoroughfare() : address.getFeatureName());
        holder.binding.tvAddress2.setText(address.getAddressLine(0));
        holder.binding.ivTouxuan.setImageResource(position == 0 ? R.mipmap.item_select : R.mipmap.item_unselect);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time rather than the bound position, and ignores clicks
            // while the holder has no position.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            List<Address> picked = new ArrayList<>(list);
            // Moves the tapped item to index 0 of a copy; e.g. tapping index 2 of [A,B,C,D] gives
            // [C,A,B,D].
            picked.add(0, picked.remove(index));
            BaseApp.appViewModel.addressList.setValue(picked);
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAddressBinding binding;

        ViewHolder(ItemAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
