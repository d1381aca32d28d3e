/*
 * Builds a searchable area list with a lettered index, a recommended entry and a text filter that
 * shows matching areas with the matched text wrapped in HTML font tags. The constructor reads
 * style attributes, and onFinishInflate then inflates the layout, wires the listeners and creates
 * both adapters, so the public setters rely on inflation having run first. setData fills the index
 * adapter and rebuilds contentList and letterPosMap, which the letter sidebar and the filter read.
 * Typing non-blank text swaps the index list for the result list, filled by addChild, and clearing
 * the text swaps it back.
 */
package com.xm.ui.widget.searchbar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchBarAdapter;
import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchResultAdapter;
import com.xm.ui.widget.searchbar.bean.AreaBean;
import com.xm.uilibrary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AreaCodeSearchBar extends LinearLayout {
    private RecyclerView rvListView;
    private EditText etInput;
    private ImageView ivInput;
    private ImageView ivClear;
    private ImageView ivBack;
    private LinearLayout llSearchResultLayout;
    private FrameLayout flSearchBarLayout;
    private TextView tvSearchResultCount;
    private RecyclerView rvSearchResult;
    private LetterView letterView;

    private ViewGroup rootLayout;
    /**
     * Highlight colour as an ARGB int, used for letters, the current item and matched text.
     */
    private int colorId;
    private int editTextBg;
    private int searchIcon;
    private int clearIcon;
    private AreaCodeSearchBarAdapter areaCodeSearchBarAdapter;
    private AreaCodeSearchResultAdapter areaCodeSearchResultAdapter;
    private RelativeLayout rlInput;
    /**
     * Flat copy of the rows given to setData, with only content and code kept; the filter searches
     * this list.
     */
    private List<AreaBean> contentList;

    /**
     * Maps each section title to the position of the first row of its run in the setData list.
     */
    private HashMap<String, Integer> letterPosMap;
    /**
     * Opening font tag built from colorId in initData; with endColorStr it wraps the matched text.
     */
    private String startColorStr;
    private String endColorStr;
    private OnLeftClickListener mOnLeftClick;
    private RelativeLayout rlRecommend;
    private TextView tvRecommendArea;
    private TextView tvRecommendCode;
    private AreaCodeSearchResultAdapter.OnSearchResultClickListener listener;
    private TextView tvRecommend;

    public AreaCodeSearchBar(Context context) {
        this(context, null);
    }

    public AreaCodeSearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaCodeSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * If the attributes cannot be read, this returns early and leaves the colour and resource ids
     * at 0, which initView then applies.
     */
    public AreaCodeSearchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        if (typedArray == null) {
            return;
        }
        // Falls back to red and to the library's own background and icons when the XML leaves
        // these attributes unset.
        colorId = typedArray.getColor(R.styleable.SearchBar_colorId, Color.RED);
        editTextBg = typedArray.getResourceId(R.styleable.SearchBar_editTextBg, R.drawable.bg_edit);
        searchIcon = typedArray.getResourceId(R.styleable.SearchBar_searchIcon, R.mipmap.ic_xm_ui_search);
        clearIcon = typedArray.getResourceId(R.styleable.SearchBar_clearIcon, R.mipmap.ic_xm_ui_close);

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        initData();
    }

    private void initView() {
        // Passing this as the parent attaches the layout to the bar, so the returned root is the
        // bar itself.
        rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xm_ui_layout_area_code_search_bar, this);

        rvListView = rootLayout.findViewById(R.id.rv_pet_variety);
        ivBack = rootLayout.findViewById(R.id.iv_back);
        rvListView.setLayoutManager(new LinearLayoutManager(getContext()));


        rlInput = rootLayout.findViewById(R.id.rl_search_bar_input);
        rlInput.setBackgroundResource(editTextBg);

        rlRecommend = rootLayout.findViewById(R.id.rl_recommend_area);
        tvRecommendArea = rootLayout.findViewById(R.id.tv_area);
        tvRecommendCode = rootLayout.findViewById(R.id.tv_area_code);
        tvRecommend = rootLayout.findViewById(R.id.tv_recommend);

        etInput = rootLayout.findViewById(R.id.et_search_bar_input);

        ivInput = rootLayout.findViewById(R.id.iv_search_bar_input);
        ivInput.setImageResource(searchIcon);

        letterView = rootLayout.findViewById(R.id.letter_view);
        letterView.setColorId(colorId);
        letterView.setOnLetterSelectListener(new LetterView.OnLetterSelectListener() {
            @Override
            public void onSelected(String letter) {
                System.out.println("letter:" + letter);
                // Letters with no section in the current data are ignored.
                if (letterPosMap.containsKey(letter)) {
                    int pos = letterPosMap.get(letter);
                    rvListView.scrollToPosition(pos);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvListView.getLayoutManager();
                    // Puts the section's first row at the top of the list, not just somewhere on
                    // screen.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftClick != null) {
                    mOnLeftClick.onLeftclick();
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action; any other IME action falls through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive(v)) {
                        imm.hideSoftInputFromWindow(getWindowToken(), 0);
                        v.clearFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty or only spaces restores the index view, so a blank query
                // never runs a search.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(s.toString().replace(" ", ""))) {
                    showSearchResult();
                    List<AreaBean> resList = new ArrayList<>();
                    // Filters a copy of contentList because addChild removes items from its source
                    // list as it goes.
                    resList = addChild(new ArrayList<>(contentList), s.toString().trim(), resList);
                    areaCodeSearchResultAdapter.setData(resList, startColorStr, endColorStr);
                    // Fills R.string.search_result with the number of matches.
                    tvSearchResultCount.setText(String.format(getContext().getString(R.string.search_result), resList.size()));
                } else {
                    hideSearchResult();
                }
            }
        });
        llSearchResultLayout = rootLayout.findViewById(R.id.ll_search_result_layout);
        tvSearchResultCount = rootLayout.findViewById(R.id.tv_search_result_count);
        flSearchBarLayout = rootLayout.findViewById(R.id.fl_search_bar_layout);
        rvSearchResult = rootLayout.findViewById(R.id.rv_search_result);
        ivClear = rootLayout.findViewById(R.id.iv_search_bar_clear);
        ivClear.setImageResource(clearIcon);
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the results and the clear
                // button.
                etInput.setText("");
            }
        });

        rlRecommend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a bean from the displayed recommended text and passes it to the same
                // listener that handles result clicks.
                if (listener != null) {
                    AreaBean areaBean = new AreaBean();
                    areaBean.setAreaContent(tvRecommendArea.getText().toString());
                    areaBean.setAreaCode(tvRecommendCode.getText().toString());
                    listener.onResultClick(areaBean);
                }
            }
        });

        rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        contentList = new ArrayList<>();
        letterPosMap = new HashMap<>();
        areaCodeSearchBarAdapter = new AreaCodeSearchBarAdapter(true);
        areaCodeSearchBarAdapter.setColorId(colorId);
        rvListView.setAdapter(areaCodeSearchBarAdapter);

        areaCodeSearchResultAdapter = new AreaCodeSearchResultAdapter(true, colorId);
        rvSearchResult.setAdapter(areaCodeSearchResultAdapter);

        // Masks off alpha and writes the RGB as six hex digits. For example, red 0xFFFF0000 gives
        // "<font color='#FF0000'>".
        startColorStr = "<font color='" + String.format("#%06X", colorId & 0XFFFFFF) + "'>";
        endColorStr = "</font>";
    }

    /**
     * Expects each Bundle to carry "title", "content" and "areaCode". A null list is ignored, and
     * the Bundles are changed in place before being handed to the adapter.
     */
    public void setData(ArrayList<Bundle> data) {
        if (data == null) {
            return;
        }
        contentList.clear();
        letterPosMap.clear();
        String oldContent = "";
        // Uses index i, counting skipped null Bundles, so the stored positions match the list the
        // adapter receives.
        for (int i = 0; i < data.size(); i++) {
            Bundle bundle = data.get(i);
            if (bundle == null) {
                continue;
            }
            String title = bundle.getString("title");
            // Only the first row of each run of equal titles keeps its title and gets a map entry;
            // later rows are blanked. For example, titles A, A, B give A→0 and B→2, and row 1 gets
            // "" as its title.
            if (!TextUtils.isEmpty(title) && !title.equals(oldContent)) {
                letterPosMap.put(title, i);
            } else {
                bundle.putString("title", "");
            }
            String content = bundle.getString("content");
            String areaCode = bundle.getString("areaCode");
            AreaBean bean = new AreaBean();
            bean.setAreaContent(content);
            bean.setAreaCode(areaCode);
            contentList.add(bean);

            // Compares against the title read before any blanking, so a whole run of the same
            // letter collapses to one header.
            oldContent = title;
        }

        areaCodeSearchBarAdapter.setDataList(data);
    }

    /**
     * Takes the head of srcList, appends a highlighted bean to resStr if it matches, removes the
     * head and recurses on the rest. This uses one stack frame per remaining item and empties
     * srcList, and it returns resStr.
     */
    private List<AreaBean> addChild(List<AreaBean> srcList, String filterStr, List<AreaBean> resStr) {
        if (srcList == null || srcList.isEmpty()) {
            return resStr;
        }
        String areaContent = srcList.get(0).getAreaContent();
        String areaCode = srcList.get(0).getAreaCode();
        AreaBean areaBean = new AreaBean();
        // Rows without a content or a code can never match and are dropped.
        if (areaContent == null || areaCode == null) {
            srcList.remove(0);
            return addChild(srcList, filterStr, resStr);
        }
        // A query with any digit is matched against the code, and any other query against the
        // content. For example, "86" searches codes and "chi" searches names.
        if (isContainsNum(filterStr)) {
            int index = areaCode.length();

            // The search ignores case, but the copied substrings keep the entry's original case.
            int startIdx = areaCode.toUpperCase().indexOf(filterStr.toUpperCase());
            startIdx = startIdx < index ? startIdx : index;
            // A negative index means no match, and the row is left out.
            if (startIdx != areaCode.length() && startIdx >= 0) {//过滤出结果
                StringBuffer tmpStr = new StringBuffer();
                // For example, content "China" with filter "hi" matches at 1 and gives "C" + start
                // tag + "hi" + end tag + "na".
                tmpStr.append(areaCode.substring(0, startIdx))
                        .append(startColorStr).append(areaCode.substring(startIdx, startIdx + filterStr.length())).append(endColorStr)
                        .append(areaCode.substring(startIdx + filterStr.length()));
                areaBean.setAreaContent(areaContent);
                areaBean.setAreaCode(tmpStr.toString());
                if (!resStr.contains(areaBean)) {
                    resStr.add(areaBean);
                }
            }
        } else {
            int index = areaContent.length();

            int startIdx = areaContent.toUpperCase().indexOf(filterStr.toUpperCase());
            startIdx = startIdx < index ? startIdx : index;
            if (startIdx != areaContent.length() && startIdx >= 0) {//过滤出结果
                StringBuffer tmpStr = new StringBuffer();
                tmpStr.append(areaContent.substring(0, startIdx))
                        .append(startColorStr).append(areaContent.substring(startIdx, startIdx + filterStr.length())).append(endColorStr)
                        .append(areaContent.substring(startIdx + filterStr.length()));
                areaBean.setAreaContent(tmpStr.toString());
                areaBean.setAreaCode(areaCode);
                if (!resStr.contains(areaBean)) {
                    resStr.add(areaBean);
                }
            }
        }
        srcList.remove(0);
        if (!srcList.isEmpty()) {
            addChild(srcList, filterStr, resStr);
        }
        return resStr;
    }

    /**
     * Shows the result list and the clear button in place of the index view.
     */
    private void showSearchResult() {
        llSearchResultLayout.setVisibility(VISIBLE);
        flSearchBarLayout.setVisibility(GONE);
        ivClear.setVisibility(VISIBLE);
    }

    /**
     * True when str has at least one decimal digit anywhere.
     */
    public static boolean isContainsNum(String str) {
        Pattern compile = Pattern.compile("\\d");//判断是否包含数字
        Matcher matcher = compile.matcher(str);
        if (matcher.find()) {
            return true;
        } else return false;
    }

    private void hideSearchResult() {
        llSearchResultLayout.setVisibility(GONE);
        flSearchBarLayout.setVisibility(VISIBLE);
        ivClear.setVisibility(GONE);
    }

    /**
     * Marks the entry whose content equals content in both lists. The recommended row turns
     * colorId only on an exact text match, and its colour is not changed otherwise.
     */
    public void setCurrentIndex(String content) {
        if (areaCodeSearchBarAdapter != null) {
            areaCodeSearchBarAdapter.setCurrentContent(content);
        }
        if (areaCodeSearchResultAdapter != null) {
            areaCodeSearchResultAdapter.setCurrentContent(content);
        }
        if (tvRecommendArea != null) {
            if (tvRecommendArea.getText().toString().equals(content)) {
                tvRecommendArea.setTextColor(colorId);
                tvRecommend.setTextColor(colorId);
                tvRecommendCode.setTextColor(colorId);
            }
        }
    }

    public void setOnSearchBarClickListener(AreaCodeSearchBarAdapter.OnSearchBarClickListener listener) {
        if (areaCodeSearchBarAdapter != null) {
            areaCodeSearchBarAdapter.setOnSearchBarClickListener(listener);
        }
    }

    /**
     * The listener is stored only when the result adapter exists, meaning after inflation, and it
     * also serves clicks on the recommended row.
     */
    public void setOnSearchResultClickListener(AreaCodeSearchResultAdapter.OnSearchResultClickListener listener) {
        if (areaCodeSearchResultAdapter != null) {
            this.listener = listener;
            areaCodeSearchResultAdapter.setOnSearchResultClickListener(listener);
        }
    }

    /**
     * 左侧按钮点击回调
     */
    public void setLeftClick(OnLeftClickListener mOnClick) {
        mOnLeftClick = mOnClick;
    }

    /**
     * 工具栏左侧按钮点击事件
     */
    public interface OnLeftClickListener {
        void onLeftclick();
    }

    /**
     * Reads the "area" and "areaCode" keys, and a missing key leaves that text unchanged.
     */
    public void setRecommendArea(Bundle bundle){
        String areaDefault = bundle.getString("area");
        String areaCodeDefault = bundle.getString("areaCode");
        if(areaDefault != null){
            if(tvRecommendArea != null){
                tvRecommendArea.setText(areaDefault);
            }
        }
        if(areaCodeDefault != null){
            if(tvRecommendCode != null){
                tvRecommendCode.setText(areaCodeDefault);
            }
        }
    }

    public void setRecommendAreaShow(boolean isShow){
        // Needs the layout to be inflated first, because rlRecommend is only found in initView.
        rlRecommend.setVisibility(isShow ? VISIBLE : GONE);
    }
}
