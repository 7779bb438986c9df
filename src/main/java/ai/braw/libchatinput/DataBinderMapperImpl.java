/*
 * Connects this module's data-binding layouts to their binding classes. The static block gives
 * each layout resource a small index from 1 to 12. getDataBinder looks that index up, checks that
 * the root view's tag names the expected layout, and then builds or returns the matching binding.
 * collectDependencies names two more mappers so layouts from those modules can also be resolved.
 * The multi-view overload binds nothing here: it only returns null or throws.
 */
package ai.braw.libchatinput;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.ListTitleBarBindingImpl;
import app.databinding3.TopicItemBindingImpl;
import app.databinding3.LoadingInsertBindingImpl;
import app.databinding3.ArrowItemBindingImpl;
import app.databinding3.TextItemBindingImpl;
import app.databinding3.PromptItemBindingImpl;
import app.databinding3.ApplyPanelBindingImpl;
import app.databinding3.EditTextBindingImpl;
import app.databinding3.ImproveResultBindingImpl;
import app.databinding3.TopicManagerBindingImpl;
import app.databinding3.ScrollContainerBindingImpl;
import app.databinding3.RecyclerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource IDs to the indices used by the switch in getDataBinder.
     * SparseIntArray.get returns 0 for a key it does not hold, so any index of 0 or less means the
     * layout does not belong to this mapper. The capacity of 12 matches the twelve entries put in
     * the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list holds the common module's mapper and the library base-adapters mapper, so their
        // layouts can be resolved alongside the ones mapped here.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new ai.braw.common.DataBinderMapperImpl());
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // For example, R.layout.item_ai_reply_topic yields 5 and goes to case 5, while an unmapped
        // layout yields 0 and returns null.
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // A layout inflated through data binding carries a plain tag such as
        // "layout/item_ai_reply_topic_0". A null tag skips the switch and reaches the
        // RuntimeException at the end.
        Object tag = view.getTag();
        if (tag != null) {
            switch (i2) {
                // Cases 1, 3, 4, 6 to 10 and 12 pass the whole view to the binding's own
                // constructor. Cases 2, 5 and 11 collect the child views and set up the binding
                // right here.
                case 1:
                    if (!"layout/activity_prompt_manager_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_prompt_manager is invalid. Received: " + tag);
                    }
                    return new ListTitleBarBindingImpl(view);
                case 2:
                    if (!"layout/item_ai_reply_more_topic_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_ai_reply_more_topic is invalid. Received: " + tag);
                    }
                    // mapBindings fills two slots: slot 0 is the root ConstraintLayout and slot 1
                    // is the TextView located through idIndexMap.
                    Object[] objects = ViewDataBinding.mapBindings(null, view, 2, null, TopicItemBindingImpl.idIndexMap);
                    TopicItemBindingImpl topicItemBindingImpl = new TopicItemBindingImpl(null, view, (ConstraintLayout) objects[0], (TextView) objects[1]);
                    // Setting every dirty bit ensures that no bound value is skipped on the first
                    // binding pass.
                    topicItemBindingImpl.dirtyFlags = -1L;
                    // The plain tag has served its purpose once checked. The binding is then
                    // stored under the separate R.id.dataBinding key, so later lookups on this
                    // view find it.
                    topicItemBindingImpl.layout.setTag(null);
                    view.setTag(R.id.dataBinding, topicItemBindingImpl);
                    // invalidateAll runs only after the binding is stored on the view, so the
                    // rebind it requests applies the bound values to fully wired views.
                    topicItemBindingImpl.invalidateAll();
                    return topicItemBindingImpl;
                case 3:
                    if (!"layout/item_ai_reply_smart_reply_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_ai_reply_smart_reply is invalid. Received: " + tag);
                    }
                    return new LoadingInsertBindingImpl(view);
                case 4:
                    if (!"layout/item_ai_reply_toolbar_btn_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_ai_reply_toolbar_btn_view is invalid. Received: " + tag);
                    }
                    return new ArrowItemBindingImpl(view);
                case 5:
                    if (!"layout/item_ai_reply_topic_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_ai_reply_topic is invalid. Received: " + tag);
                    }
                    // There is a single slot and no id map, because the root TextView is the only
                    // view this binding holds.
                    Object[] objects3 = ViewDataBinding.mapBindings(null, view, 1, null, null);
                    TextItemBindingImpl textItemBindingImpl = new TextItemBindingImpl(null, view, (TextView) objects3[0]);
                    textItemBindingImpl.dirtyFlags = -1L;
                    textItemBindingImpl.textView.setTag(null);
                    view.setTag(R.id.dataBinding, textItemBindingImpl);
                    textItemBindingImpl.invalidateAll();
                    return textItemBindingImpl;
                case 6:
                    if (!"layout/item_topic_manager_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_topic_manager is invalid. Received: " + tag);
                    }
                    return new PromptItemBindingImpl(view);
                case 7:
                    if (!"layout/layout_ai_reply_ask_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_ai_reply_ask is invalid. Received: " + tag);
                    }
                    return new ApplyPanelBindingImpl(view);
                case 8:
                    if (!"layout/layout_ai_reply_ask_top_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_ai_reply_ask_top is invalid. Received: " + tag);
                    }
                    return new EditTextBindingImpl(view);
                case 9:
                    if (!"layout/layout_ai_reply_improve_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_ai_reply_improve is invalid. Received: " + tag);
                    }
                    return new ImproveResultBindingImpl(view);
                case 10:
                    if (!"layout/layout_ai_reply_topic_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_ai_reply_topic is invalid. Received: " + tag);
                    }
                    return new TopicManagerBindingImpl(view);
                case 11:
                    if (!"layout/layout_label_horizontal_scroll_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_label_horizontal_scroll_view is invalid. Received: " + tag);
                    }
                    // Slot 0 is the root HorizontalScrollView and slot 1 is the LinearLayout. The
                    // constructor takes them in reverse order, LinearLayout first.
                    Object[] objects4 = ViewDataBinding.mapBindings(null, view, 2, null, ScrollContainerBindingImpl.idIndexMap);
                    ScrollContainerBindingImpl scrollContainerBindingImpl = new ScrollContainerBindingImpl(null, view, (LinearLayout) objects4[1], (HorizontalScrollView) objects4[0]);
                    scrollContainerBindingImpl.dirtyFlags = -1L;
                    scrollContainerBindingImpl.scrollView.setTag(null);
                    view.setTag(R.id.dataBinding, scrollContainerBindingImpl);
                    scrollContainerBindingImpl.invalidateAll();
                    return scrollContainerBindingImpl;
                case 12:
                    if (!"layout/layout_smart_reply_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_smart_reply is invalid. Received: " + tag);
                    }
                    return new RecyclerBindingImpl(view);
                // This branch is reached only for an index outside 1 to 12, and the static block
                // stores no such index.
                default:
                    return null;
            }
        }
        // Execution gets here only when the view's tag is null.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read.
        if (viewArr.length == 0) {
            return null;
        }
        // The result depends on the layout and the first view's tag. A mapped layout with a tagged
        // first view returns null. A mapped layout with an untagged first view throws. An unmapped
        // layout returns null whatever the tag.
        if (layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    static {
        // Runs once when the class loads, so the table is filled before any getDataBinder lookup.
        SparseIntArray sparseIntArray = layoutIds;
        sparseIntArray.put(R.layout.activity_prompt_manager, 1);
        sparseIntArray.put(R.layout.item_ai_reply_more_topic, 2);
        sparseIntArray.put(R.layout.item_ai_reply_smart_reply, 3);
        sparseIntArray.put(R.layout.item_ai_reply_toolbar_btn_view, 4);
        sparseIntArray.put(R.layout.item_ai_reply_topic, 5);
        sparseIntArray.put(R.layout.item_topic_manager, 6);
        sparseIntArray.put(R.layout.layout_ai_reply_ask, 7);
        sparseIntArray.put(R.layout.layout_ai_reply_ask_top, 8);
        sparseIntArray.put(R.layout.layout_ai_reply_improve, 9);
        sparseIntArray.put(R.layout.layout_ai_reply_topic, 10);
        sparseIntArray.put(R.layout.layout_label_horizontal_scroll_view, 11);
        sparseIntArray.put(R.layout.layout_smart_reply, 12);
    }
}
