package ai.braw.aichat.helper.imagepreview.bean;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A previewed image travels in its page's arguments; when they are saved and restored (rotation,
// process death) the bean comes back through a parcel with its urls.
@RunWith(RobolectricTestRunner.class)
public class ImageBeanTest {
    @Test
    public void urlsSurviveTheParcel() {
        ImageBean bean = new ImageBean();
        bean.setThumbnailsUrl("https://example.com/thumb.jpg");
        bean.setFullUrl("https://example.com/full.jpg");
        Bundle args = new Bundle();
        args.putParcelable("com.allens.larger.fragment.config", bean);

        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = parcel.readBundle(ImageBean.class.getClassLoader());
        parcel.recycle();

        LargerBean back = restored.getParcelable("com.allens.larger.fragment.config", LargerBean.class);
        assertEquals("https://example.com/thumb.jpg", back.getThumbnailsUrl());
        assertEquals("https://example.com/full.jpg", back.getFullUrl());
    }
}
