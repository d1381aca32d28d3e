/*
 * Builds a single-choice list view from a RecyclerView with a vertical LinearLayoutManager and an
 * ExtraSpinnerAdapter. initData pairs keys[i] with values[i] as ItemData entries. The first call
 * creates the adapter, applies the layout id, dark mode and a forwarding click listener, and
 * attaches it; later calls only replace the data. setValue and the selection getters delegate to
 * the adapter. Before initData they do nothing or return null or an empty string.
 */
package com.xm.ui.widget.listselectitem.extra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;
import com.xm.ui.widget.listselectitem.extra.data.ItemData;
import com.xm.uilibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 使用ListSelectItem结合RecyclerView实现的单选列表控件，keys与values需按顺序一一对应
 */
public class ExtraSpinner<T> extends RelativeLayout {

    private ExtraSpinnerAdapter<T> adapter;

    /**
     * item点击事件
     */
    private ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener;

    private RecyclerView recyclerView;

    /**
     * Remembered so that dark mode set before initData is applied when the adapter is created.
     */
    private boolean isDarkMode;

    public ExtraSpinner(Context context) {
        this(context, null);
    }

    public ExtraSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view. The layout must contain a RecyclerView with id rv_extraspinner.
        View root = LayoutInflater.from(context).inflate(R.layout.xm_ui_view_extraspinner, this, true);
        recyclerView = root.findViewById(R.id.rv_extraspinner);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void initData(String[] keys, T[] values) {
        initData(keys, values, 0);
    }

    public void initData(String[] keys, T[] values, int adapterLayoutId) {
        // Keys and values must match one-to-one by index, otherwise a RuntimeException is thrown.
        // For example, 3 keys with 2 values fails before any data changes.
        if (keys.length != values.length) {
            throw new RuntimeException("initData error: the length of keys is not same as the length of values");
        }
        List<ItemData<T>> dataList = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            dataList.add(new ItemData<>(keys[i], values[i]));
        }
        // Layout id, dark mode and listener wiring happen only on the first call. An
        // adapterLayoutId passed to a later call has no effect.
        if (adapter == null) {
            adapter = new ExtraSpinnerAdapter<>();
            adapter.setAdapterLayoutId(adapterLayoutId);
            adapter.setIsDarkMode(isDarkMode);
            // Forwards through the listener field, so a listener set later takes effect without
            // rewiring the adapter.
            adapter.setOnExtraSpinnerItemListener(new ExtraSpinnerAdapter.OnExtraSpinnerItemListener() {
                @Override
                public void onItemClick(int position, String key, Object value) {
                    if (listener != null) {
                        listener.onItemClick(position, key, value);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
        adapter.setData(dataList);
    }

    public void setValue(T value) {
        if (adapter != null) {
            adapter.setSelectedPos(value);
            // setSelectedPos does not refresh the rows, so notifying here is what moves the check
            // image.
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnExtraSpinnerItemListener(ExtraSpinnerAdapter.OnExtraSpinnerItemListener listener) {
        this.listener = listener;
    }

    public T getSelectedValue() {
        if (adapter != null) {
            return adapter.getSelectedValue();
        }
        return null;
    }

    public String getSelectedName() {
        if (adapter != null) {
            return adapter.getSelectedName();
        }
        return "";
    }

    public void setIsDarkMode(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
        if (adapter != null) {
            adapter.setIsDarkMode(isDarkMode);
        }
    }

}
