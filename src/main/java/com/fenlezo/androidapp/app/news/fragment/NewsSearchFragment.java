/*
 * Drives a news search screen: typing in the search box is debounced, then the text is saved to
 * the stored search history and sent to the presenter for two searches, whose results fill two
 * result lists. When the box is empty, the hot-articles view is shown instead. On start, initData
 * sets the language from the stored region and wires five lists: stored history, hot keywords, hot
 * articles and the two result lists. Taps on a keyword or history chip fill the search box, which
 * runs the same debounced search. The shared handler holds the pending search until the view is
 * destroyed.
 */
package com.fenlezo.androidapp.app.news.fragment;

import com.fenlezo.androidapp.config.ConfigStore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.news.adapter.HotAdapter;
import com.fenlezo.androidapp.app.news.adapter.NewsAdapter;
import com.fenlezo.androidapp.app.news.adapter.NewsSearchAdapter;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.widget.ClearEditText;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.news.view.NewsSearchResultView;
import app.util.ClickThrottle;
import app.util.ProgressHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.news.presenter.NewsPresenter;
import sdk.AppResources;

public class NewsSearchFragment extends BaseFragment<NewsPresenter> implements TextWatcher, NewsSearchResultView {
    Unbinder unbinder;
    @BindView(R.id.et_text)
    ClearEditText etText;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.tv_notext)
    TextView tv_notext;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * Filled by showKeywords with the presenter's hot keywords; tapping a chip copies it into the
     * search box.
     */
    private HotAdapter hotAdapter;
    /**
     * Shows the stored search history once, when the view is set up; saveSearchHistory writes to
     * storage but does not refresh this list, while onDelete empties it.
     */
    private HotAdapter searchHotAdapter;
    /**
     * The two result lists differ only in the mode string passed to their adapter and in which
     * callback fills them: showSearchResults fills the first and showMoreSearchResults the second.
     */
    private NewsSearchAdapter relatedAdapter;
    private NewsSearchAdapter relatedAdapter2;
    private NewsAdapter newsAdapter;
    @BindView(R.id.nsNews)
    NestedScrollView llNews;
    @BindView(R.id.searchNestedScroll)
    NestedScrollView searchNestedScroll;
    @BindView(R.id.llRelated)
    RelativeLayout llRelated;
    @BindView(R.id.bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_other2)
    TextView tv_other2;
    private ProgressHelper loadingController;
    /**
     * Replaced in initData before any request is made, so "en" only matters if a request were
     * issued earlier.
     */
    private String language="en";
    /**
     * Holds at most one pending search: afterTextChanged clears it before posting, and
     * onDestroyView clears it for good.
     */
    private Handler handler=new Handler();
    public static NewsSearchFragment newInstance() {
        Bundle args = new Bundle();
        NewsSearchFragment fragment = new NewsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_news;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before the lists exist, so any text set on the box from here on goes through
        // afterTextChanged and the debounce.
        etText.addTextChangedListener(this);

        // Maps region to the language sent with every presenter call: "CN" gives "zh", "TW" gives
        // "zh-Hant-TW" and any other value gives "en". A null region throws here, because equals
        // is called on it.
        if (ConfigStore.getRegion().equals("CN")){
            language="zh";
        }else if (ConfigStore.getRegion().equals("TW")){
            language="zh-Hant-TW";
        }else {
            language="en";
        }
        // Picks the delete icon and the background of the two "other" buttons to match the current
        // night-mode flag.
        if (MyApplication.isNightMode) {
            iv_delete.setImageResource(R.mipmap.delete_icon);
            tv_other.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            tv_other2.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            iv_delete.setImageResource(R.mipmap.delete_icon_w);

            tv_other.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            tv_other2.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        // The progress helper is created after all the lists, which is why each listener checks it
        // for null before calling showFor.
        initSearchHotView();
        initHotView();
        initNewsView();
        initRelatedView();
        initRelatedView2();
        loadingController = new ProgressHelper(progressBar);
    }

    @Override
    protected NewsPresenter createPresenter(NewsPresenter presenter) {
        return new NewsPresenter();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        getActivity().finish();
    }
    /**
     * Moves the keyword to the front of the history (at most 8 entries) and starts both searches.
     */
    private void saveSearchHistory(String keyword) {
        // The stored list is changed in place, so ConfigStore must return a modifiable list. The
        // changed list is written back with setSearchHistory.
        List<String> history = ConfigStore.getSearchHistory();
        // An existing keyword moves to the front and the size stays the same. A new keyword with 8
        // entries already stored drops the last one first; for example, [a..h] plus "x" becomes
        // [x, a..g].
        if (history.contains(keyword)) {
            // keyword is a String, so this is remove(Object), not remove(int).
            history.remove(keyword);
        } else {
            if (history.size() >= 8) {
                history.remove(history.size() - 1);
            }
        }
        history.add(0, keyword);
        // Both searches are started before the history is written back; their results come back
        // through the view callbacks, which also hide the progress bar.
        presenter.searchNewsType1(keyword,language,"3");
        presenter.searchNewsType2(keyword,language,"3");
        ConfigStore.setSearchHistory(history);
    }
    private void initHotView() {
        presenter.loadHotSearch(language);
        // Looked up through the activity, so the fragment's layout must already be attached to the
        // activity's view hierarchy or this returns null and the next calls throw.
        RecyclerView hotRecyclerView = getActivity().findViewById(R.id.hotRecyclerView);
        hotAdapter = new HotAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        hotRecyclerView.setLayoutManager(flexboxLayoutManager);
        hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Setting the text fires afterTextChanged, so a tap starts the same debounced
                // search as typing. The cursor is moved to the end of the new text.
                String text = hotAdapter.getData().get(position);
                etText.setText(text);
                etText.setSelection(text.length());
                if (null != loadingController) {
                    loadingController.showFor(5000);
                }
            }
        });
    }
    private void initNewsView() {
        presenter.loadHotArticles(language);
        RecyclerView newsRecyclerView = getActivity().findViewById(R.id.newsRecyclerView);
        newsAdapter = new NewsAdapter(getActivity());
        newsRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        newsRecyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // A tap that comes too soon after the previous one is ignored, so one quick
                    // double tap cannot open two detail screens.
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    NewsModel.DataBean dataBean= (NewsModel.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    // The id is turned into a string by concatenation; the detail screen also
                    // receives the full item and the type "news", and it is started with request
                    // code 3.
                    intent.putExtra("newsID",dataBean.getId()+"");
                    intent.putExtra("model",dataBean);
                    intent.putExtra("type","news");
                    startActivityForResult(intent,3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void initSearchHotView() {
           // The stored history is shown as is, most recent first, because saveSearchHistory
           // always inserts at index 0.
           List<String> words = ConfigStore.getSearchHistory();
        RecyclerView hotRecyclerView = getActivity().findViewById(R.id.searchRecyclerView);
        searchHotAdapter = new HotAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        hotRecyclerView.setLayoutManager(flexboxLayoutManager);
        hotRecyclerView.setAdapter(searchHotAdapter);
        searchHotAdapter.setList(words);
        searchHotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String text = searchHotAdapter.getData().get(position);
                etText.setText(text);
                etText.setSelection(text.length());
                if (null != loadingController) {
                    loadingController.showFor(5000);
                }
            }
        });

    }
    private void initRelatedView() {
        RecyclerView relatedRecyclerView = getActivity().findViewById(R.id.relatedRecyclerView);
        relatedAdapter = new NewsSearchAdapter(getActivity(),"1");
        relatedRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        relatedRecyclerView.setAdapter(relatedAdapter);
        relatedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    // Search hits are not NewsModel items, so the detail screen gets the hit's id
                    // and an empty DataBean as the model. After starting it, the keyboard is
                    // hidden and the box loses focus.
                    NewsSearchModel.HitsBean dataBean= (NewsSearchModel.HitsBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    intent.putExtra("newsID",dataBean.getId()+"");
                    intent.putExtra("model",new NewsModel.DataBean());
                    intent.putExtra("type","news");
                    startActivityForResult(intent,3);
                    // The inner try keeps a failure to hide the keyboard from reaching the outer
                    // handler after the detail screen has already been started.
                    try {
                        InputMethodManager manager = (InputMethodManager) AppResources.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(relatedRecyclerView.getWindowToken(), 0);
                        etText.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        relatedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll, up or down, hides the keyboard and clears focus; scrolling
                // that is only horizontal leaves the keyboard open.
                if (dy != 0) {
                    try {
                        InputMethodManager manager = (InputMethodManager) AppResources.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                        etText.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    private void initRelatedView2() {
        // Mirrors initRelatedView for the second result list, whose adapter is built with mode
        // "2"; click and scroll handling are the same.
        RecyclerView relatedRecyclerView = getActivity().findViewById(R.id.relatedRecyclerView2);
        relatedAdapter2 = new NewsSearchAdapter(getActivity(),"2");
        relatedRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        relatedRecyclerView.setAdapter(relatedAdapter2);
        relatedAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    NewsSearchModel.HitsBean dataBean= (NewsSearchModel.HitsBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    intent.putExtra("newsID",dataBean.getId()+"");
                    intent.putExtra("model",new NewsModel.DataBean());
                    intent.putExtra("type","news");
                    startActivityForResult(intent,3);
                    try {
                        InputMethodManager manager = (InputMethodManager) AppResources.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(relatedRecyclerView.getWindowToken(), 0);
                        etText.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        relatedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    try {
                        InputMethodManager manager = (InputMethodManager) AppResources.getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                        etText.clearFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The binder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending searches are dropped before unbinding, so no queued onSearchTextSettled runs
        // against views that unbind has set to null.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 更新相关搜索词界面。
     */
    private void onSearchTextSettled(Editable s) {
        try {
            // The text is read when the delayed task runs, not when it was posted. Text made only
            // of spaces counts as empty and brings back the hot-articles view.
            String q = s.toString().trim();
            if (!TextUtils.isEmpty(q)) {
                saveSearchHistory(q);
                llRelated.setVisibility(View.VISIBLE);
                llNews.setVisibility(View.GONE);
                if (null != loadingController) {
                    loadingController.showFor(5000);
                }
            } else {
                llRelated.setVisibility(View.GONE);
                llNews.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each keystroke cancels the previous pending search and posts a new one 1500 later.
        // Typing "b", "t", "c" quickly therefore gives a single search for "btc" once input
        // pauses.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(()->onSearchTextSettled(s),1500);
    }

    @Override
    public void showNews(NewsModel model) {
            try {
                // A failure here, such as a null model, is printed and the list keeps its previous
                // contents.
                newsAdapter.setList(model.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void showKeywords(List<String> result) {
        try {
            List<String> list = null;
            // At most six keywords are shown: 10 results give the first 6, and 4 give all 4.
            // subList is a view backed by the presenter's list, not a copy.
            if (result.size() > 6) {
                list = result.subList(0, 6);
            } else {
                list = result;
            }
            hotAdapter.setList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSearchResults(NewsSearchModel result) {
        try {
            // The hits are copied one by one into a new list, which becomes the adapter's data. A
            // null result or null hit list throws and is caught below, so the progress bar then
            // stays visible.
            List<NewsSearchModel.HitsBean> arrayList=new ArrayList<>();
            for (int i=0;i<result.getHits().size();i++){
                NewsSearchModel.HitsBean hitsBean=result.getHits().get(i);
                arrayList.add(hitsBean);
            }
            relatedAdapter.setList(arrayList);
            // Whichever of the two result callbacks arrives first hides the shared progress bar.
            if (null != loadingController) {
                loadingController.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMoreSearchResults(NewsSearchModel result) {
        try {
            List<NewsSearchModel.HitsBean> arrayList=new ArrayList<>();
            for (int i=0;i<result.getHits().size();i++){
                NewsSearchModel.HitsBean hitsBean=result.getHits().get(i);
                arrayList.add(hitsBean);
            }
            relatedAdapter2.setList(arrayList);
            if (null != loadingController) {
                loadingController.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @OnClick(R.id.iv_delete)
    public void onDelete() {
        // Storage is reset to a one-entry list holding "btc", not to an empty list, while the
        // history chips on screen are cleared to nothing.
        List<String> history=new ArrayList<>();
        history.add("btc");
        ConfigStore.setSearchHistory(history);
        searchHotAdapter.setList(null);
    }


    @OnClick({R.id.tv_other, R.id.tv_other2})
    public void onViewClicked(View view) {
        // Repeat taps are tracked per view id, so a fast tap on one button does not block the
        // other.
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Both buttons open the same screen with the current search text; only the source
            // value differs, "0" for tv_other and "1" for tv_other2.
            case R.id.tv_other:
                Intent i1=new Intent(getActivity(),NewsOtherActivity.class);
                i1.putExtra("text",etText.getText().toString());
                i1.putExtra("source","0");
                startActivity(i1);
                break;
            case R.id.tv_other2:
                Intent i2=new Intent(getActivity(),NewsOtherActivity.class);
                i2.putExtra("text",etText.getText().toString());
                i2.putExtra("source","1");
                startActivity(i2);
                break;
        }
    }
}
