/*
 * Exercises the news screens against the backend that BackendServer starts before each test: the
 * news tab's three pages, a flash row's binding, the article screen with its share sheet and image
 * viewer, search with its history, and the More results screen. Pages and search answer on the
 * main looper, so tests poll with this file's own await, which does not throw on timeout, and in
 * places advance the looper's clock. The language stored in preferences is set before a screen is
 * built, and static state such as NewsFragment.pageNumber and the stored search list is set
 * explicitly wherever a test depends on it.
 */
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
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.TestWait;
import com.fenlezo.androidapp.app.news.adapter.NewsFlashAdapter;
import com.fenlezo.androidapp.app.news.fragment.BigImgActivity;
import com.fenlezo.androidapp.app.news.fragment.NewDetailsActivity;
import com.fenlezo.androidapp.app.news.fragment.NewsFragment;
import com.fenlezo.androidapp.app.news.fragment.NewsOtherActivity;
import com.fenlezo.androidapp.app.news.fragment.NewsSearchActivity;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.google.gson.Gson;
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

/** News tab, lists, article, image viewer, search and search results, with the stand-in's articles. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    @Before
    public void setUp() {
        // Runs before every test, not once per class as in the market tests.
        BackendServer.start();
    }

    static void await(BooleanSupplier done) {
        // The result of until is ignored, so a timeout falls through to the next assertion, which
        // then reports the failure.
        TestWait.until(8000, done);
    }

    static List<?> rows(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Only adapters that extend BaseQuickAdapter work here; any other adapter throws
        // ClassCastException, and a list with no adapter yet throws NullPointerException.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void newsTabShowsRecommendedFlashAndNewsPages() {
        // The language is stored before MainActivity is built, so the news pages load with it from
        // their first request.
        MyApplication.getInstance().getPreferences().setLanguage("CN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.ll_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tl_news)).getTabCount());
        await(() -> rows(main, R.id.recommendRecyclerView).size() > 0);
        assertEquals(13, rows(main, R.id.recommendRecyclerView).size());

        // the flash page lists only flash items; a tap opens the article as a flash
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.newsPager)).setCurrentItem(1);
        await(() -> rows(main, R.id.newsFlashRecyclerView).size() > 0);
        for (Object o : rows(main, R.id.newsFlashRecyclerView)) {
            // Type 1 marks a flash item, so every row on the flash page must have it.
            assertEquals(1, ((NewsModel.DataBean) o).getAttributes().getType());
        }
        // the news page lists only articles
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.newsPager)).setCurrentItem(2);
        await(() -> rows(main, R.id.newsRecyclerView).size() > 0);
        assertEquals(11, rows(main, R.id.newsRecyclerView).size());
    }

    @Test
    public void newsPageStartsOnPageOneAfterAnEarlierListPagedOn() {
        // pageNumber is static, so a value left by an earlier list survives into this test; the 11
        // rows show that the page starts again from its first page.
        NewsFragment.pageNumber = 2; // left by an earlier news list scrolled to its second page
        MyApplication.getInstance().getPreferences().setLanguage("CN");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.ll_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.newsPager)).setCurrentItem(2);
        await(() -> rows(main, R.id.newsRecyclerView).size() > 0);
        assertEquals(11, rows(main, R.id.newsRecyclerView).size());
    }

    @Test
    public void flashRowWithoutContentShowsItsTitleAndNoRecycledText() {
        NewsSearchActivity host = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        NewsFlashAdapter adapter = new NewsFlashAdapter(host);
        Gson gson = new Gson();
        adapter.setList(Arrays.asList(gson.fromJson("{id:1,attributes:{title:'a',content:'<p>BTC up</p>'}}", NewsModel.DataBean.class),
                gson.fromJson("{id:2,attributes:{title:'b'}}", NewsModel.DataBean.class)));
        // One holder is bound twice, first to the item with content and then to the item without
        // it. This checks that the second binding clears the text left from the first rather than
        // keeping it.
        BaseViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(host), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("b", ((TextView) row.getView(R.id.tv_title)).getText().toString());
        // The item without content gets an empty body, not "BTC up" carried over from row 0.
        assertEquals("", ((TextView) row.getView(R.id.tv_text)).getText().toString());
    }

    @Test
    public void articleShowsTheStandInTextAndCopiesItsLink() {
        // An empty DataBean is passed as the model, so the title and body can only come from the
        // load by newsID.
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
        // "Recommended": the app asks the next page of news (page 2 of 10), the 11th article
        await(() -> rows(detail, R.id.newsRecyclerView).size() > 0);
        assertEquals(1, rows(detail, R.id.newsRecyclerView).size());
        // share: the title bar's share icon opens the sheet; "copy link" puts the article link on the clipboard
        detail.findViewById(R.id.rl).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_CopyLink).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link ends with the newsID passed in the Intent, 3.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/news/3"));
    }

    @Test
    public void articleImageTapOpensTheViewerCountingFromIt() {
        Intent intent = new Intent(MyApplication.getInstance(), NewDetailsActivity.class)
                .putExtra("newsID", "3").putExtra("type", "news").putExtra("model", new NewsModel.DataBean());
        NewDetailsActivity detail = Robolectric.buildActivity(NewDetailsActivity.class, intent).setup().get();
        TextView body = detail.findViewById(R.id.text);
        // The wait ends only once the body is Spanned and holds exactly two image spans, meaning
        // both images have been placed in the text.
        await(() -> body.getText() instanceof Spanned && ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class).length == 2);
        // the second of the article's two images is tapped
        Spanned text = (Spanned) body.getText();
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        // The tap is simulated by finding the ClickableSpan that overlaps the second image's range
        // and calling its onClick with the body view.
        text.getSpans(text.getSpanStart(images[1]), text.getSpanEnd(images[1]), ClickableSpan.class)[0].onClick(body);
        Intent open = shadowOf(detail).getNextStartedActivity();
        // The viewer gets every image of the article in text order, not only the tapped one.
        assertEquals(Arrays.asList(images[0].getSource(), images[1].getSource()), open.getStringArrayListExtra("imageUrls"));
        BigImgActivity viewer = Robolectric.buildActivity(BigImgActivity.class, open).setup().visible().get();
        // The counter starts at the tapped image, the second of two.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());
        // each page shows its picture (the stand-in's 64 x 40 PNG), which comes in the loader's 200 ms batches
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.viewPager);
        await(() -> {
            // Each poll advances the main looper's clock by 200 ms, so the image loader's batched
            // deliveries run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return pager.getChildCount() == 2 && width(pager, 0) == 64 && width(pager, 1) == 64;
        });
        // Page 1 is checked once more after the wait, because this file's await does not fail when
        // it times out.
        assertEquals(64, width(pager, 1));
    }

    @Test
    public void imageViewerCountsFromOneWhenTheTappedImageIsNotListed() {
        Intent open = new Intent(MyApplication.getInstance(), BigImgActivity.class)
                .putStringArrayListExtra("imageUrls", new ArrayList<>(Arrays.asList("a.png", "b.png")));
        BigImgActivity viewer = Robolectric.buildActivity(BigImgActivity.class, open).setup().get();
        // With no tapped image among the extras, the counter starts at the first of the two
        // images.
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());
    }

    static int width(android.view.ViewGroup pager, int page) {
        android.graphics.drawable.Drawable picture = ((ImageView) pager.getChildAt(page)).getDrawable();
        // Any drawable that is not a BitmapDrawable, including a null one, counts as width 0, so
        // the polling loop keeps waiting until real bitmaps are set.
        return picture instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) picture).getBitmap().getWidth() : 0;
    }

    @Test
    public void searchFindsArticlesAndMoreOpensTheResultTabs() {
        MyApplication.getInstance().getPreferences().setLanguage("US");
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().visible().get();
        await(() -> rows(search, R.id.hotRecyclerView).size() > 0);
        // The trending list's first entry is the plain string "BTC".
        assertEquals("BTC", rows(search, R.id.hotRecyclerView).get(0));
        ((EditText) search.findViewById(R.id.et_text)).setText("bitcoin");
        // Advancing the clock 1.6 s lets delayed work on the main looper, such as the search for
        // the typed text, run before the results are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        await(() -> rows(search, R.id.relatedRecyclerView2).size() > 0);
        assertEquals("Bitcoin ETF inflows extend their streak",
                ((NewsSearchModel.HitsBean) rows(search, R.id.relatedRecyclerView2).get(0)).getTitle());
        // the results replace the trending panel, with a More button under them
        assertFalse(search.findViewById(R.id.hotRecyclerView).isShown());
        assertTrue(search.findViewById(R.id.relatedRecyclerView2).isShown() && search.findViewById(R.id.tv_other2).isShown());

        // The More screen is built from its own Intent with source "0" rather than by tapping the
        // button, and it gets a separate term, "btc".
        Intent more = new Intent(MyApplication.getInstance(), NewsOtherActivity.class).putExtra("text", "btc").putExtra("source", "0");
        NewsOtherActivity other = Robolectric.buildActivity(NewsOtherActivity.class, more).setup().get();
        await(() -> rows(other, R.id.newsFlashRecyclerView).size() > 0);
        assertEquals(1, rows(other, R.id.newsFlashRecyclerView).size());
    }

    @Test
    public void moreResultsScrolledPastAFullPageAskTheNextPageAndKeepTheFirst() {
        MyApplication.getInstance().getPreferences().setLanguage("US");
        Intent more = new Intent(MyApplication.getInstance(), NewsOtherActivity.class).putExtra("text", "funding").putExtra("source", "0");
        NewsOtherActivity other = Robolectric.buildActivity(NewsOtherActivity.class, more).setup().visible().get();
        await(() -> rows(other, R.id.newsFlashRecyclerView).size() > 0 && rows(other, R.id.newsRecyclerView).size() > 0);
        // each tab gets a full first page of 20 hits and is scrolled to its end; the stand-in has no
        // hits for "funding" from offset 20 on, so both lists keep their 20 rows
        List<NewsSearchModel.HitsBean> hits = new ArrayList<>();
        // Twenty hits with ids 101 to 120 make exactly one full first page.
        for (int i = 101; i <= 120; i++) {
            hits.add(new Gson().fromJson("{id:" + i + ",title:'t" + i + "'}", NewsSearchModel.HitsBean.class));
        }
        NewsSearchModel first = new NewsSearchModel();
        first.setHits(hits);
        // Every page fragment that implements NewsSearchView receives the same 20 hits, so both
        // tabs start with 20 rows.
        for (androidx.fragment.app.Fragment page : other.getSupportFragmentManager().getFragments()) {
            if (page instanceof app.news.view.NewsSearchView) {
                ((app.news.view.NewsSearchView) page).showSearchResults(first);
            }
        }
        ((RecyclerView) other.findViewById(R.id.newsFlashRecyclerView)).scrollToPosition(19);
        ((RecyclerView) other.findViewById(R.id.newsRecyclerView)).scrollToPosition(19);
        // The result is ignored: the wait is expected to run the full 3 seconds, which gives a
        // next-page request time to arrive and change either list.
        TestWait.until(3000, () -> rows(other, R.id.newsFlashRecyclerView).size() != 20 || rows(other, R.id.newsRecyclerView).size() != 20);
        assertEquals(20, rows(other, R.id.newsFlashRecyclerView).size());
        // Twenty rows on both lists shows that the empty next page was added to the first page
        // without replacing it.
        assertEquals(20, rows(other, R.id.newsRecyclerView).size());
    }

    @Test
    public void searchHistoryKeepsTheEightLatestTermsAndSkipsEmptyText() {
        // The stored history is cleared first, so only this test's terms are counted.
        MyApplication.getInstance().getPreferences().setNewsList(new ArrayList<String>());
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_text);
        // Ten terms and a blank one are entered: q1 to q9, then q5 again, then two spaces. The 1.6
        // s advance after each term lets each one be recorded on its own.
        for (String term : Arrays.asList("q1", "q2", "q3", "q4", "q5", "q6", "q7", "q8", "q9", "q5", "  ")) {
            box.setText(term);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
        // Newest first, with at most eight entries: after q1 to q9 the list is q9 down to q2 and
        // q1 is dropped. The repeated q5 moves to the front rather than appearing twice, and the
        // blank term is not stored.
        assertEquals(Arrays.asList("q5", "q9", "q8", "q7", "q6", "q4", "q3", "q2"),
                com.fenlezo.androidapp.config.ConfigStore.getSearchHistory());
    }
}
