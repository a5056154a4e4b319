package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.base.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** C8: status bar, text styling, colours, sizes, views and small helpers. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTextTest {
    private final Application app = RuntimeEnvironment.getApplication();

    public static class Bean { String name; int count; }

    @Test public void statusBar() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View root = new FrameLayout(activity);
        activity.setContentView(root);
        AppUtils2.setStatusBarStyle(activity, Color.WHITE);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue(root.getFitsSystemWindows());
        Activity other = Robolectric.setupActivity(Activity.class);
        AppUtils2.setTransparentStatusBar(other, false);
        assertEquals(0, other.getWindow().getStatusBarColor());
        assertEquals(1280 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, other.getWindow().getDecorView().getSystemUiVisibility());
        AppUtils2.setTransparentStatusBar(null, true);
    }

    @Test public void textStyles() {
        TextView text = new TextView(app);
        AppUtils2.setFakeBold(text);
        AppUtils2.applyBoldStroke2(text);
        assertEquals(Paint.Style.FILL_AND_STROKE, text.getPaint().getStyle());
        assertEquals(2f, text.getPaint().getStrokeWidth(), 0);
        AppUtils2.applyBoldStroke1(text);
        assertEquals(1f, text.getPaint().getStrokeWidth(), 0);
        AppUtils2.applyStrokeWidth(text, -3);
        assertEquals(0f, text.getPaint().getStrokeWidth(), 0);
        AppUtils2.applyDinFont(text);
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        SpannableStringBuilder spans = AppUtils2.makeSpannableStringByColor("Free 12.5MB!", "#FF0000");
        ForegroundColorSpan[] found = spans.getSpans(0, spans.length(), ForegroundColorSpan.class);
        assertEquals(5, found.length);
        assertEquals(5, spans.getSpanStart(found[0]));
        assertEquals(Color.RED, found[0].getForegroundColor());
        SpannableStringBuilder virus = AppUtils2.makeSpannableStringByColor("\u5b58\u5728\u75c5\u6bd2\u98ce\u9669", "#00FF00");
        assertEquals(6, virus.getSpanEnd(virus.getSpans(0, 6, ForegroundColorSpan.class)[0]));
    }

    @Test public void coloursAndNumbers() {
        assertEquals(Color.argb(255, 128, 0, 128), AppUtils2.blendColors(Color.RED, Color.BLUE, 0.5f));
        assertEquals(Color.RED, AppUtils2.blendColors(Color.RED, Color.BLUE, 0f));
        assertEquals(Color.BLUE, AppUtils2.blendColors(Color.RED, Color.BLUE, 1f));
        assertEquals(15, AppUtils2.lerpInt(10, 20, 0.5f));
        assertEquals(0x80123456, AppUtils2.applyAlpha(0xff123456, 0.5f));
        AppUtils2.budgetFactor = 10f;
        float[] even = AppUtils2.splitRandomFloats(4);
        assertEquals(5, even.length);
        assertEquals(0.75f, even[0] + even[1], 1e-5);
        assertEquals(0.75f, even[2] + even[3], 1e-5);
        float[] odd = AppUtils2.splitRandomFloats(3);
        assertEquals(1f, odd[2], 1e-5);
        assertEquals(1f, odd[0] + odd[1], 1e-5);
        assertArrayEquals(new float[]{0f}, AppUtils2.splitRandomFloats(0), 0);
        int r = AppUtils2.randomBetween(3, 5);
        assertTrue(r == 3 || r == 4);
        assertEquals(2, AppUtils2.randomBetween(5, 5));
        Bean bean = AppUtils2.fromJson("{\"name\":\"n\",\"count\":3}", Bean.class);
        assertEquals("n", bean.name);
        assertEquals(3, bean.count);
        assertEquals(Locale.getDefault().getLanguage(), AppUtils2.createCompatHelper(app).getLocale().getLanguage());
        assertTrue(AppUtils2.createCompatHelper(app) instanceof NougatCompatHelper);
    }

    @Config(qualifiers = "xhdpi")
    @Test public void dpUseTheDisplayDensity() {
        assertEquals(20, AppUtils2.dpToPx(10));
        assertEquals(3f, AppUtils2.dpToPxFloat(1.5f), 0);
    }

    @Test public void viewsAndActivities() {
        View view = new View(app);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        AppUtils2.hideView(view);
        assertEquals(View.GONE, view.getVisibility());
        AppUtils2.showView(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        AppUtils2.setFlowBackgroundDefault(view, 0, 0f, 0f, 1);
        assertEquals(R.drawable.shape_home_flow_bg, shadowOf(view.getBackground()).getCreatedFromResId());
        AppConfigHolder.getInstance().getConfig().flowBackgroundEnabled = false;
        View plain = new View(app);
        AppUtils2.setFlowBackground(plain, R.drawable.shape_home_flow_bg);
        assertNull(plain.getBackground());
        AppConfigHolder.getInstance().getConfig().flowBackgroundEnabled = true;
        ValueAnimator.setDurationScale(0f);
        AppUtils2.disableAnimatorScale();
        assertEquals(1f, ValueAnimator.getDurationScale(), 0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        assertSame(activity, AppUtils2.findFragmentActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(AppUtils2.findFragmentActivity(app));
    }
}
