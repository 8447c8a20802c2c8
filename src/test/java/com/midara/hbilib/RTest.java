/*
 * Robolectric tests that check the library's generated resources: each layout inflates and
 * contains its expected views, several values resolve, and every field of the nested R classes
 * maps back to its own resource name. Value checks share one Resources instance, and layout checks
 * go through a helper that inflates and then looks up ids.
 */
package com.midara.hbilib;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    private void assertFinds(int layout, int... ids) {
        // Inflating with a null parent is enough here because only the view tree is searched; with
        // no ids given, the helper checks only that inflation does not throw.
        var root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        for (int id : ids) assertNotNull(root.findViewById(id));
    }

    @Test
    public void layoutsInflateWithTheirViews() {
        assertFinds(R.layout.notification_template_big_media, R.id.media_actions, R.id.cancel_action);
        assertFinds(R.layout.notification_template_big_media_narrow, R.id.media_actions);
        assertFinds(R.layout.notification_template_media, R.id.line1);
        assertFinds(R.layout.notification_media_action, R.id.action0);
        assertFinds(R.layout.notification_media_cancel_action, R.id.cancel_action);
        assertFinds(R.layout.notification_template_part_time, R.id.time);
        assertFinds(R.layout.notification_template_part_chronometer, R.id.chronometer);
    }

    @Test
    public void valuesLoad() {
        int max = res.getInteger(R.integer.status_bar_notification_info_maxnum);
        assertEquals(999, max);
        // The overflow text must be the max followed by "+", so 999 gives "999+".
        assertEquals(max + "+", res.getString(R.string.status_bar_notification_info_overflow));
        assertEquals(127, res.getInteger(R.integer.cancel_button_image_alpha));
        // The dimension is read in pixels, so 64dp at density 2.0 must equal 128.0 exactly.
        assertEquals(64 * res.getDisplayMetrics().density, res.getDimension(R.dimen.notification_large_icon_width), 0);
        // No assertion: the test passes as long as the drawable loads without throwing.
        res.getDrawable(R.drawable.notification_template_icon_bg, null);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        // Each nested R class supplies the type and each field supplies the entry, so R.id.time
        // must resolve to "com.midara.hbilib:id/time".
        for (var type : R.class.getClasses())
            for (var field : type.getFields())
                assertEquals("com.midara.hbilib:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
    }
}
