/*
 * Backs a single-choice list in a RecyclerView. Each ItemData becomes one ListSelectItem row
 * titled by its key, and the row whose index equals selectedPos shows the check image. Tapping a
 * row selects it, redraws every row and reports the row's position, key and value to the listener.
 * setSelectedPos moves the selection by value but does not redraw and does not notify the
 * listener. getSelectedValue and getSelectedName read back through the same index. The dark-mode
 * flag sets row background and title color at bind time.
 */
package com.xm.ui.widget.listselectitem.extra.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.ListSelectItem;
import com.xm.ui.widget.listselectitem.extra.data.ItemData;
import com.xm.uilibrary.R;

import java.util.List;

/**
 * @desc ExtraSpinner适配器
 */
public class ExtraSpinnerAdapter<T> extends RecyclerView.Adapter<ExtraSpinnerAdapter<T>.ViewHolder> {
    /**
     * Index into dataList of the checked row. It starts at 0, so the first item counts as selected
     * until a tap or setSelectedPos changes it. setData does not reset it.
     */
    private int selectedPos;
    private List<ItemData<T>> dataList;
    /**
     * Layout inflated for each new holder. It must contain a ListSelectItem with id
     * lsi_extra_spinner, because ViewHolder looks the row up by that id.
     */
    private int adapterLayoutId = R.layout.xm_ui_item_extraspinner;
    private boolean mIsDarkMode;
    private OnExtraSpinnerItemListener listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(adapterLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemData<T> itemData = dataList.get(position);
        if (itemData != null) {
            // A null entry skips the title but still receives the check image and color styling
            // below.
            holder.lsiItem.setTitle(itemData.getKey());
        }
        // 1：显示选中图标，0：不显示
        if (selectedPos == position) {
            holder.lsiItem.setRightImage(1);
        } else {
            holder.lsiItem.setRightImage(0);
        }
        // Both branches set background and title color, because recycled rows keep whatever an
        // earlier bind applied. Dark mode removes the row background and uses a white title.
        if (mIsDarkMode) {
            holder.lsiItem.setBackground(null);
            holder.lsiItem.setTitleColor(holder.lsiItem.getContext().getResources().getColor(R.color.white));
        } else {
            holder.lsiItem.setBackgroundColor(holder.lsiItem.getContext().getResources().getColor(R.color.white));
            holder.lsiItem.setTitleColor(holder.lsiItem.getContext().getResources().getColor(R.color.default_normal_text_color));
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<ItemData<T>> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setAdapterLayoutId(int adapterLayoutId) {
        // Zero is ignored, so ExtraSpinner.initData(keys, values) passing 0 keeps the default
        // layout. A change only affects holders created afterwards.
        if (adapterLayoutId != 0) {
            this.adapterLayoutId = adapterLayoutId;
        }
    }

    /**
     * Linear search with equals, where the first match wins. For example, values [5, 7, 7]
     * searched for 7 select index 1. A null value, a missing list or no match leaves the previous
     * selection. Rows are not refreshed here, so the caller must notify, as ExtraSpinner.setValue
     * does.
     */
    public void setSelectedPos(T value) {
        if (dataList != null && value != null) {
            for (int i = 0; i < dataList.size(); i++) {
                ItemData<T> itemData = dataList.get(i);
                if (itemData == null) {
                    continue;
                }
                if (value.equals(itemData.getValue())) {
                    selectedPos = i;
                    return;
                }
            }
        }
    }

    public T getSelectedValue() {
        // Returns null when there is no list, when the index is past the end (for example, after a
        // shorter list was set), or when the entry is null.
        if (dataList != null && selectedPos < dataList.size()) {
            ItemData<T> itemData = dataList.get(selectedPos);
            if (itemData != null) {
                return itemData.getValue();
            }
        }
        return null;
    }

    /**
     * Same lookup as getSelectedValue, but it returns the key and falls back to an empty string
     * instead of null.
     */
    public String getSelectedName() {
        if (dataList != null && selectedPos < dataList.size()) {
            ItemData<T> itemData = dataList.get(selectedPos);
            if (itemData != null) {
                return itemData.getKey();
            }
        }
        return "";
    }

    public void setIsDarkMode(boolean isDarkMode) {
        mIsDarkMode = isDarkMode;
        notifyDataSetChanged();
    }

    public void setOnExtraSpinnerItemListener(OnExtraSpinnerItemListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ListSelectItem lsiItem;

        public ViewHolder(View itemView) {
            super(itemView);
            lsiItem = itemView.findViewById(R.id.lsi_extra_spinner);
            lsiItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives -1 when the holder has no current position. The
                    // range check below then skips the listener. Redrawing the whole list clears
                    // the check on the previously selected row.
                    selectedPos = getAdapterPosition();
                    notifyDataSetChanged();
                    if (selectedPos >= 0 && dataList.size() > selectedPos) {
                        ItemData<T> itemData = dataList.get(selectedPos);
                        if (itemData != null && listener != null) {
                            listener.onItemClick(selectedPos, itemData.getKey(), itemData.getValue());
                        }
                    }
                }
            });
        }
    }

    /**
     * The adapter stores this listener raw, so the value reaches the callback as whatever type the
     * item holds.
     */
    public interface OnExtraSpinnerItemListener<T> {
        void onItemClick(int position, String key, T value);
    }

}
