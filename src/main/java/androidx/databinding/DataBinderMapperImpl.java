package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.quatelor.live.BR;
import com.quatelor.live.R;

import java.lang.reflect.Field;

/**
 * The app's entry to its binding mappers, which the data-binding compiler writes into each app and
 * DataBindingUtil loads. The first-commit mapper com.quatelor.live.DataBinderMapperImpl is not in
 * the build yet (README, Outside the build); until it is, a layout finds its binding by the naming
 * rule that mapper follows: layout item_match_image, root tag "layout/item_match_image_0", class
 * com.quatelor.live.databinding.ItemMatchImageBindingImpl with a (DataBindingComponent, View)
 * constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static SparseArray<String> sLayoutNames;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = layoutName(layoutId);
        if (name == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName("com.quatelor.live.databinding." + className(name) + "BindingImpl")
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return namesOf(BR.class).get(id);
    }

    /** The layout's name, from a table of R.layout built on first use (this runs on every inflate). */
    private static synchronized String layoutName(int layoutId) {
        if (sLayoutNames == null) {
            sLayoutNames = namesOf(R.layout.class);
        }
        return sLayoutNames.get(layoutId);
    }

    /** The names of the int constants of holder, by value. */
    private static SparseArray<String> namesOf(Class<?> holder) {
        SparseArray<String> names = new SparseArray<>();
        for (Field field : holder.getFields()) {
            try {
                names.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException ignored) {
                // R's and BR's fields are public
            }
        }
        return names;
    }

    private static String className(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }
}
