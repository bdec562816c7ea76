/*
 * Checks the generated data-binding classes against the app's layouts under Robolectric. The first
 * test checks that the static inflate methods wire the binding fields to the views of the layout,
 * with and without attaching to a parent. The second walks `R.layout` by reflection and keeps only
 * the layouts the mapper resolves. It inflates each of them in an activity-themed context, checks
 * the class name and that every public final field of the binding is set, and pins how many there
 * are. The last test checks that `bind` rejects a view inflated from a different layout.
 */
package com.quatelor.live.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.DataBinderMapperImpl;
import com.quatelor.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Built from the application context, so it carries no activity theme; the first and last
     * tests use it.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void staticInflateBindsFieldsToTheLayoutViews() {
        ItemMatchImageBinding binding = ItemMatchImageBinding.inflate(inflater);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.image), binding.image);
        assertSame(root.findViewById(R.id.progress), binding.progress);
        // the binding is kept on its root, so binding the view again finds it
        assertSame(binding, DataBindingUtil.bind(root));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the inflated root is added to parent, so it becomes child 0
        // and its ids are reachable from parent.
        FragmentQuickMatchHistoryBinding history = FragmentQuickMatchHistoryBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), history.getRoot());
        assertSame(parent.findViewById(R.id.viewPager), history.viewPager);
        assertSame(parent.findViewById(R.id.liveTab), history.liveTab);
    }

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBindingWithItsViews() throws Exception {
        // Only its tag lookup is used: a result of 0 is taken as "not a binding layout".
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // in a screen with the app's theme, as the app inflates them
        LayoutInflater themed = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The tag has the form "layout/<name>_0", so every field of `R.layout` is tried and
            // any layout the mapper returns 0 for is skipped without being counted.
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            layouts++;
            // getInt(null) reads the static field, which is the layout resource id. The throwaway
            // FrameLayout lends layout params without attaching the view.
            ViewDataBinding binding = DataBindingUtil.inflate(themed, layout.getInt(null), new FrameLayout(themed.getContext()), false);
            // The layout name is used as the message, so a failure names the layout. For example,
            // item_match_image must give ItemMatchImageBindingImpl.
            assertEquals(name, camel(name) + "BindingImpl", binding.getClass().getSimpleName());
            // The Impl's superclass declares the view references as public final fields. A null
            // one means an id in the binding was not found in the inflated layout.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // Pins the number of binding layouts, so adding or removing one means updating this count.
        assertEquals(212, layouts);
    }

    /**
     * Turns snake case into Pascal case, for example "item_match_image" gives "ItemMatchImage".
     * Each part must be non-empty, because charAt(0) throws on a doubled, leading or trailing
     * underscore.
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }

    @Test
    public void aViewFromAnotherLayoutIsRefused() {
        View other = inflater.inflate(R.layout.item_match_message, null);
        // The view's root belongs to item_match_message, so binding it as an ItemMatchImage layout
        // must fail.
        assertThrows(IllegalArgumentException.class, () -> ItemMatchImageBinding.bind(other));
    }
}
