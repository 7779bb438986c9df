package ai.braw.aicall.ui.pre_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.Collections;

import ai.braw.common.model.BizCategory;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.CallPreIntentData;
import ai.braw.common.model.InstInfoValidationFormat;
import app.binding.ImportantNoticeBaseBinding;
import app.binding.IntentSelectionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 1 of the calls part: the pre-call screens. Important info -> intent category (the user picks
// a category row and confirms) -> the pre-fill form, which gets the CallInfo with that category.
@RunWith(RobolectricTestRunner.class)
public class PreCallScreensTest {
    /** A CallInfo for a number, the other fields at their Kotlin defaults (the app builds it in Kotlin). */
    public static CallInfo callInfo(String number) throws Exception {
        for (Constructor<?> c : CallInfo.class.getDeclaredConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 0 || !p[p.length - 1].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) continue;
            Object[] a = new Object[p.length];
            int n = 0;
            while (n + (n + 31) / 32 + 1 < p.length) n++;
            int masks = p.length - 1 - n;
            for (int i = 0; i < p.length - 1 - masks; i++) a[i] = p[i] == int.class ? 0 : p[i] == long.class ? 0L : p[i] == double.class ? 0.0 : p[i] == boolean.class ? false : null;
            for (int i = p.length - 1 - masks; i < p.length - 1; i++) a[i] = -1;
            a[p.length - 1 - masks] = ~3; // remoteNumber and areaCode given
            a[0] = number;
            a[1] = "1";
            c.setAccessible(true);
            return (CallInfo) c.newInstance(a);
        }
        throw new AssertionError("no default constructor");
    }

    @Test
    public void importantInfoThenCategoryOpensThePreFillForm() throws Exception {
        CallInfo info = callInfo("5550100");
        BizCategory bank = new BizCategory("bank", null, 0, null, null, 1, null, null, null, "Bank", null, null);
        info.setCallPreIntentData(new CallPreIntentData(Collections.singletonList(bank),
                Collections.singletonList(new InstInfoValidationFormat()), null, null, false, null));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AICallPreInfoImportantActivity.class).putExtra("CALL_INFO", info);
        AICallPreInfoImportantActivity important = Robolectric.buildActivity(AICallPreInfoImportantActivity.class, start).setup().get();
        ((ImportantNoticeBaseBinding) important.mBinding).continueButton.performClick();
        Intent toCategory = shadowOf(important).getNextStartedActivity();
        assertEquals(AICallIntentCategoryActivity.class.getName(), toCategory.getComponent().getClassName());

        AICallIntentCategoryActivity category = Robolectric.buildActivity(AICallIntentCategoryActivity.class, toCategory).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        IntentSelectionBinding binding = (IntentSelectionBinding) category.mBinding;
        binding.recyclerView.measure(1080, 1920);
        binding.recyclerView.layout(0, 0, 1080, 1920);
        binding.recyclerView.getChildAt(0).performClick();
        binding.getConfirm().performClick();
        Intent toForm = shadowOf(category).getNextStartedActivity();
        assertEquals(AICallPreFillInfoActivity.class.getName(), toForm.getComponent().getClassName());
        CallInfo passed = toForm.getParcelableExtra("CALL_INFO");
        assertEquals("bank", passed.getCallPreIntentData().getSelectCategory().getCode());
    }
}
