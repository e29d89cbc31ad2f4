package com.fenlezo.androidapp.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.news.fragment.BaseNewsFragment;
import com.fenlezo.androidapp.app.news.fragment.BigImgActivity;
import com.fenlezo.androidapp.app.news.fragment.NewDetailsActivity;
import com.fenlezo.androidapp.app.news.fragment.NewsOtherActivity;
import com.fenlezo.androidapp.app.news.fragment.NewsSearchActivity;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** D4-D9: news tab, lists, article, image viewer, search and search results, with the stand-in's articles. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    /** A plain screen of the app's kind to hold the news tab. */
    public static class Host extends com.fenlezo.androidapp.base.BaseActivity {
        @Override
        protected void initData() {
            setContentView(R.layout.activity_user);
        }

        @Override
        protected void initViews() {
        }
    }

    @Before
    public void setUp() {
        BackendServer.start();
    }

    static void await(BooleanSupplier done) {
        TestWait.until(8000, done);
    }

    static List<?> rows(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void newsTabShowsRecommendedFlashAndNewsPages() {
        MyApplication.getInstance().getPreferences().setLanguage("CN");
        // MainActivity's news tab holds BaseNewsFragment.newInstance(); it is hosted here alone
        MyApplication.getInstance().getPreferences().setHomePage(3); // the app opens on the news tab
        Host main = Robolectric.buildActivity(Host.class).setup().get();
        // as MainActivity does for the shown tab
        androidx.lifecycle.ViewModelProviders.of(main).get(com.fenlezo.androidapp.app.home.model.TabViewModel.class).setData(3);
        BaseNewsFragment news = BaseNewsFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, news).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(news);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tl_news)).getTabCount());
        await(() -> rows(main, R.id.recommendRecyclerView).size() > 0);
        assertEquals(5, rows(main, R.id.recommendRecyclerView).size());

        // the flash page lists only flash items; a tap opens the article as a flash
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.newsPager)).setCurrentItem(1);
        await(() -> rows(main, R.id.newsFlashRecyclerView).size() > 0);
        for (Object o : rows(main, R.id.newsFlashRecyclerView)) {
            assertEquals(1, ((NewsModel.DataBean) o).getAttributes().getType());
        }
        // the news page lists only articles
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.newsPager)).setCurrentItem(2);
        await(() -> rows(main, R.id.newsRecyclerView).size() > 0);
        assertEquals(3, rows(main, R.id.newsRecyclerView).size());
    }

    @Test
    public void articleShowsTheStandInTextAndCopiesItsLink() {
        Intent intent = new Intent(MyApplication.getInstance(), NewDetailsActivity.class)
                .putExtra("newsID", "3").putExtra("type", "news").putExtra("model", new NewsModel.DataBean());
        NewDetailsActivity detail = Robolectric.buildActivity(NewDetailsActivity.class, intent).setup().visible().get();
        TextView title = detail.findViewById(R.id.titles);
        await(() -> title.getText().length() > 0);
        assertEquals("Bitcoin ETF inflows extend their streak", title.getText().toString());
        // the body is the pull-to-refresh layout's content, shown
        TextView body = detail.findViewById(R.id.refreshLayout).findViewById(R.id.text);
        await(() -> body.getText().length() > 0);
        assertTrue(body.isShown());
        // share: the title bar's share icon opens the sheet; "copy link" puts the article link on the clipboard
        detail.findViewById(R.id.rl).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_CopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/news/3"));
    }

    @Test
    public void imageViewerCountsFromTheTappedImage() {
        Intent intent = new Intent(MyApplication.getInstance(), BigImgActivity.class)
                .putStringArrayListExtra("imageUrls", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")))
                .putExtra("img", "b.png");
        BigImgActivity viewer = Robolectric.buildActivity(BigImgActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());
    }

    @Test
    public void searchFindsArticlesAndMoreOpensTheResultTabs() {
        MyApplication.getInstance().getPreferences().setLanguage("US");
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().visible().get();
        await(() -> rows(search, R.id.hotRecyclerView).size() > 0);
        assertEquals("BTC", rows(search, R.id.hotRecyclerView).get(0));
        ((EditText) search.findViewById(R.id.et_text)).setText("bitcoin");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        await(() -> rows(search, R.id.relatedRecyclerView2).size() > 0);
        assertEquals("Bitcoin ETF inflows extend their streak",
                ((NewsSearchModel.HitsBean) rows(search, R.id.relatedRecyclerView2).get(0)).getTitle());
        // the results replace the trending panel, with a More button under them
        assertFalse(search.findViewById(R.id.hotRecyclerView).isShown());
        assertTrue(search.findViewById(R.id.relatedRecyclerView2).isShown() && search.findViewById(R.id.tv_other2).isShown());

        Intent more = new Intent(MyApplication.getInstance(), NewsOtherActivity.class).putExtra("text", "btc").putExtra("source", "0");
        NewsOtherActivity other = Robolectric.buildActivity(NewsOtherActivity.class, more).setup().get();
        await(() -> rows(other, R.id.newsFlashRecyclerView).size() > 0);
        assertEquals(1, rows(other, R.id.newsFlashRecyclerView).size());
    }

    @Test
    public void searchHistoryKeepsTheEightLatestTermsAndSkipsEmptyText() {
        MyApplication.getInstance().getPreferences().setNewsList(new ArrayList<String>());
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_text);
        for (String term : Arrays.asList("q1", "q2", "q3", "q4", "q5", "q6", "q7", "q8", "q9", "q5", "  ")) {
            box.setText(term);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
        assertEquals(Arrays.asList("q5", "q9", "q8", "q7", "q6", "q4", "q3", "q2"),
                com.fenlezo.androidapp.config.ConfigStore.getSearchHistory());
    }
}
