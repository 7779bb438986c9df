/*
 * Supplies ViewPager2 pages for a list of media items: an image gets an ImageFragment and a video
 * a VideoFragment, each given the item and its position as arguments. A null list counts as zero
 * pages, and a null item or any other media kind gets an empty Fragment.
 */
package app.preview;

import ai.braw.aichat.helper.imagepreview.bean.LargerBean;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.misc.callbacks.ImageFragment;
import app.misc.callbacks.VideoFragment;

import java.util.List;

import transition.MediaKind;

public final class LargerPagerAdapter extends FragmentStateAdapter {

    public final LargerPagerListener listener;
    public final List<LargerBean> items;

    public LargerPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<LargerBean> list, LargerPagerListener listener) {
        super(fragmentManager, lifecycle);
        this.items = list;
        this.listener = listener;
    }

    @Override
    public final Fragment createFragment(int i) {
        // A null list or a null element at i yields a blank page instead of a failure.
        if ((this.items != null ? this.items.get(i) : null) == null) {
            return new Fragment();
        } else {
            Object item = this.items.get(i);
            LargerBean data = (LargerBean) item;
            if (data.getType() == MediaKind.IMAGE) {
                Fragment fragment = new ImageFragment();
                Bundle bundle = new Bundle();
                // The item goes in under the config key and the index i under the pos key; the
                // video branch uses the same two keys.
                bundle.putParcelable("com.allens.larger.fragment.config", data);
                bundle.putInt("com.allens.larger.fragment.config.pos", i);
                fragment.setArguments(bundle);
                return fragment;
            } else if (data.getType() == MediaKind.Video) {
                Fragment fragment = new VideoFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.allens.larger.fragment.config", data);
                bundle2.putInt("com.allens.larger.fragment.config.pos", i);
                fragment.setArguments(bundle2);
                return fragment;
            } else {
                return new Fragment();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Reporting zero pages for a null list means ViewPager2 never asks createFragment for a
        // position.
        List<LargerBean> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
