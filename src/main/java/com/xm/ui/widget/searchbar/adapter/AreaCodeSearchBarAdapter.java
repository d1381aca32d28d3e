/*
 * Lists Bundle entries, reading the strings "title", "content" and "areaCode" from each. A row
 * shows an optional header title, the content text, and either an area code or a check icon. The
 * row whose content equals currentContent is highlighted in colorId. When the area code is visible
 * the code is colored too; otherwise the check icon appears. Tapping the content text passes that
 * row's whole Bundle to the OnSearchBarClickListener. colorId falls back to the theme color when
 * the first holder is created, unless setColorId ran earlier.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.uilibrary.R;

import java.util.List;

public class AreaCodeSearchBarAdapter extends RecyclerView.Adapter<AreaCodeSearchBarAdapter.ViewHolder> {
    private List<Bundle> dataList;

    /**
     * A color value as returned by getColor, not a resource id. It stays null until setColorId or
     * the first onCreateViewHolder fills it.
     */
    private Integer colorId;
    private boolean isAreaCode = false;
    private String currentContent;

    private OnSearchBarClickListener listener;

    public AreaCodeSearchBarAdapter() {
    }

    /**
     * 用于国家区号搜索
     *
     * @param isAreaCode 是否显示国家区号
     */
    public AreaCodeSearchBarAdapter(boolean isAreaCode) {
        this.isAreaCode = isAreaCode;
    }

    @NonNull
    @Override
    public AreaCodeSearchBarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xm_ui_area_code_adapter_search_bar, parent, false);
        // Resolved only once. A color given through setColorId before the first holder is created
        // replaces the theme default.
        if (colorId == null) {
            colorId = parent.getContext().getResources().getColor(R.color.theme_color);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaCodeSearchBarAdapter.ViewHolder holder, int position) {
        Bundle bundle = dataList.get(position);
        if (bundle != null) {
            String title = bundle.getString("title");
            String content = bundle.getString("content");
            String areaCode = bundle.getString("areaCode");
            // An empty or null title hides the header, so the row collapses to the content line.
            if (TextUtils.isEmpty(title)) {
                holder.tvTitle.setText("");
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setText(title);
                holder.tvTitle.setVisibility(View.VISIBLE);
            }
            // The area code is shown only when the adapter was built with isAreaCode true and the
            // Bundle carries an areaCode string.
            if (isAreaCode && areaCode != null) {
                holder.tvAreaCode.setVisibility(View.VISIBLE);
                holder.tvAreaCode.setText(areaCode);
            } else {
                holder.tvAreaCode.setVisibility(View.GONE);
            }
            if (content != null) {
                if (content.equals(currentContent)) {
                    holder.tvContent.setTextColor(colorId);
                    // 区号需要设置颜色
                    if (holder.tvAreaCode.getVisibility() == View.VISIBLE) {
                        holder.tvAreaCode.setTextColor(colorId);
                    } else {
                        holder.ivCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-matching rows reset both colors and the icon, because a recycled view
                    // may still carry highlighting from a previous bind.
                    int black = holder.tvContent.getContext().getResources().getColor(R.color.black);
                    holder.tvContent.setTextColor(black);
                    holder.tvAreaCode.setTextColor(black);
                    holder.ivCheck.setVisibility(View.GONE);
                }
                holder.tvContent.setText(content);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<Bundle> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows. Call setDataList or notify afterwards to move the highlight.
     */
    public void setCurrentContent(String currentContent) {
        this.currentContent = currentContent;
    }

    /**
     * 设置搜索框item点击事件
     *
     * @param listener
     */
    public void setOnSearchBarClickListener(OnSearchBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置匹配的字体主色调
     *
     * @param colorId
     */
    public void setColorId(int colorId) {
        // Passed straight to setTextColor, so this must be a color value, not a resource id.
        this.colorId = colorId;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        /**
         * 如果不存在区号，隐藏tvAreaCode,显示外部的圆形打勾图标
         * <p>
         * 如果存在区号，则显示tvAreaCode，隐藏外部的圆形打勾图标
         */
        TextView tvContent;
        ImageView ivCheck;
        TextView tvAreaCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvAreaCode = itemView.findViewById(R.id.tv_area_code);
            // Only the content text is clickable, not the whole row or the area code.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() < dataList.size()) {
                        Bundle bundle = dataList.get(getAdapterPosition());
                        if (listener != null) {
                            listener.onClick(bundle);
                        }
                    }
                }
            });
        }
    }

    public interface OnSearchBarClickListener {

        void onClick(Bundle bundle);
    }
}
