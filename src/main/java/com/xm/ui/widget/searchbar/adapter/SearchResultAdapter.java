/*
 * Displays plain String search results, each of which may contain HTML highlighting that is shown
 * rendered. A check icon marks the row whose rendered text equals currentContent. On tap, the
 * boundary strings stored by setData are stripped from the raw result, and the plain text goes to
 * the listener.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.uilibrary.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    /**
     * 搜索结果数据集
     */
    private List<String> resultList;

    /**
     * 当前选中的语言或国家
     */
    private String currentContent;

    /**
     * 标红语言开始的邊界字符串
     */
    private String startColorStr;

    /**
     * 标红语言结束的邊界字符串
     */
    private String endColorStr;

    /**
     * 搜索结果的item点击事件
     */
    private OnSearchResultClickListener listener;

    /**
     * 选中颜色id
     */
    private int selectColorId;

    /**
     * Does not refresh the rows. Call setData or notify afterwards so the check icon moves.
     */
    public void setCurrentContent(String currentContent) {
        this.currentContent = currentContent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xm_ui_adapter_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvResult.setText(Html.fromHtml(resultList.get(position)));
        // Compares the rendered text rather than the raw string, so highlight markup in a result
        // does not prevent it from matching currentContent.
        if (holder.tvResult.getText().toString().equals(currentContent)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return resultList == null ? 0 : resultList.size();
    }

    /**
     * The boundary strings are kept only for the click handler, which removes them literally from
     * the raw result before reporting it.
     */
    public void setData(List<String> resultList, String startColorStr, String endColorStr) {
        this.resultList = resultList;
        this.startColorStr = startColorStr;
        this.endColorStr = endColorStr;
        notifyDataSetChanged();
    }

    /**
     * 设置搜索框item点击事件
     *
     * @param listener
     */
    public void setOnSearchResultClickListener(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvResult;
        ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvResult = itemView.findViewById(R.id.tv_result);
            ivCheck = itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() < resultList.size()) {
                        if (listener != null) {
                            String str = resultList.get(getAdapterPosition());
                            if (str != null) {
                                // Every literal occurrence of each boundary is removed. For
                                // example, with start "<b>" and end "</b>", "Eng<b>li</b>sh" is
                                // reported as "English".
                                str = str.replace(startColorStr, "").replace(endColorStr, "");
                                listener.onResultClick(str);
                            }
                        }
                    }
                }
            });
        }
    }

    public interface OnSearchResultClickListener {
        void onResultClick(String result);
    }
}
