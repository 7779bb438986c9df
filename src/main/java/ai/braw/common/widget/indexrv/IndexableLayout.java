package ai.braw.common.widget.indexrv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.task.IndexAdapter;
import app.task.IndexAdapterBase;
import app.task.IndexItem;
import app.task.IndexRefresher;
import app.task.IndexSection;
import app.task.LayoutHolder;
import app.task.LetterSidebar;

/**
 * A list indexed by letter: a RecyclerView of sections (one title row per letter, then its items),
 * a letter sidebar on the right that scrolls the list to a letter, and the letter shown over the
 * list while the sidebar is touched. Header sections (addHeaderAdapter) stay above the indexed rows.
 * The rows are rebuilt off the main thread (DispatchRunnable kind 5) and posted back through
 * handlerOf (TaskRunnable kind 0), which ends in onIndexChanged.
 */
public class IndexableLayout extends FrameLayout {
    /** Offset of the floating letter above the touched sidebar row. */
    public static int indexViewOffset;

    public final Context hostContext;
    public final RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /** The letter sidebar (sideBar and sidebar name the same view). */
    public final LetterSidebar sideBar;
    public final LetterSidebar sidebar;
    /** The list's adapter (indexAdapter, listAdapter and adapter name the same adapter). */
    public final IndexAdapter indexAdapter;
    public final IndexAdapter listAdapter;
    public final IndexAdapter adapter;
    /** The app's data adapter set by setAdapter. */
    public IndexAdapterBase dataAdapter;
    public TextView centerIndexView;
    public TextView floatingIndexView;
    public Comparator comparator;
    /** 0 sorts a section by its sort key, 1 by its label, any other value keeps insertion order. */
    public int sortMode;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future<?> future;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<IndexSection> headerSections = new ArrayList<>();
    private final LayoutHolder layoutHolder = new LayoutHolder(this);

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        indexViewOffset = dp(40);

        IndexAdapter indexAdapter = new IndexAdapter();
        indexAdapter.items = new ArrayList<>();
        indexAdapter.footerItems = new ArrayList();
        indexAdapter.tempItems = new ArrayList();
        indexAdapter.itemProviders = new android.util.SparseArray<>();
        indexAdapter.defaultProviders = new android.util.SparseArray<>();
        this.indexAdapter = indexAdapter;
        this.listAdapter = indexAdapter;
        this.adapter = indexAdapter;

        recyclerView = new RecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LetterSidebar letterSidebar = new LetterSidebar(context);
        letterSidebar.letters = new ArrayList<>();
        letterSidebar.indexMap = new HashMap();
        letterSidebar.dataList = new ArrayList();
        letterSidebar.padding = dp(4);
        letterSidebar.textPaint = newPaint(Color.GRAY, sp(12));
        letterSidebar.selectedPaint = newPaint(Color.BLACK, sp(14));
        letterSidebar.selected = -1;
        this.sideBar = letterSidebar;
        this.sidebar = letterSidebar;
        LayoutParams sideParams = new LayoutParams(dp(24), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        addView(letterSidebar, sideParams);
        letterSidebar.setOnTouchListener(new SidebarTouchListener(this));
        recyclerView.addOnScrollListener(new IndexScrollListener(this));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new IndexSpanSizeLookup(this, gridLayoutManager));
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexAdapterBase> void setAdapter(T dataAdapter) {
        if (layoutManager == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        this.dataAdapter = dataAdapter;
        indexAdapter.delegate = dataAdapter;
        indexAdapter.listener = dataAdapter.callback;
        dataAdapter.decorations.registerObserver(new IndexRefresher(this, dataAdapter));
        recyclerView.setAdapter(indexAdapter);
        if (dataAdapter.items != null) {
            dataAdapter.decorations.reloadAll();
        }
    }

    /** The letter shown in the middle of the list and the one beside the sidebar while it is touched. */
    public void applyDefaultStyle() {
        if (centerIndexView == null) {
            TextView center = new TextView(getContext());
            center.setGravity(Gravity.CENTER);
            center.setTextColor(Color.WHITE);
            center.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            center.setBackgroundColor(0x99000000);
            center.setVisibility(View.GONE);
            addView(center, new LayoutParams(dp(70), dp(70), Gravity.CENTER));
            centerIndexView = center;
        }
    }

    public void setCompareMode(int mode) {
        this.sortMode = mode;
    }

    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    public void setIndexBarVisibility(boolean visible) {
        sideBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Adds a section above the indexed rows. */
    public void addHeaderAdapter(IndexSection section) {
        headerSections.add(section);
        section.headerDecor.registerObserver(layoutHolder);
        indexAdapter.itemProviders.put(section.getItemViewType(), section);
        ArrayList<IndexItem> sectionItems = section.getItems();
        int start = 0;
        for (IndexSection s : headerSections) {
            if (s == section) {
                break;
            }
            start += s.items.size();
        }
        indexAdapter.footerItems.addAll(start, sectionItems);
        indexAdapter.items.addAll(start, sectionItems);
        indexAdapter.notifyDataSetChanged();
    }

    public void removeHeaderAdapter(IndexSection section) {
        if (!headerSections.remove(section)) {
            return;
        }
        try {
            section.headerDecor.unregisterObserver(layoutHolder);
        } catch (IllegalStateException ignored) {
            // not registered
        }
        indexAdapter.itemProviders.remove(section.getItemViewType());
        indexAdapter.footerItems.removeAll(section.items);
        indexAdapter.items.removeAll(section.items);
        indexAdapter.notifyDataSetChanged();
    }

    public static Handler handlerOf(IndexableLayout layout) {
        return layout.handler;
    }

    /** After a rebuild: the sidebar shows and marks the letter of the first visible row. */
    public static void onIndexChanged(IndexableLayout layout) {
        layout.sideBar.selected = -1;
        onRecyclerScrolled(layout);
        layout.sideBar.invalidate();
    }

    /** Marks on the sidebar the letter of the first visible row. */
    public static void onRecyclerScrolled(IndexableLayout layout) {
        if (!(layout.layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) layout.layoutManager).findFirstVisibleItemPosition();
        ArrayList<IndexItem> items = layout.indexAdapter.items;
        if (first < 0 || first >= items.size()) {
            return;
        }
        String letter = items.get(first).name;
        int selected = letter == null ? -1 : layout.sideBar.letters.indexOf(letter);
        if (selected >= 0 && selected != layout.sideBar.selected) {
            layout.sideBar.selected = selected;
            layout.sideBar.invalidate();
        }
    }

    private Paint newPaint(int color, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
