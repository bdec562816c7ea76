/*
 * Merges the app's binding mappers into one. The constructor registers two module mappers, and
 * addMapper then pulls in each mapper's dependencies depth-first, so that each mapper class is
 * kept once. Every lookup asks mMappers in that order and returns the first real answer: a
 * non-null binding or name, or a non-zero layout id.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's entry to its binding mappers, which the data-binding compiler writes into each app and
 * DataBindingUtil loads: the app's mapper com.quatelor.live.DataBinderMapperImpl merged with the
 * mappers it depends on and the push popups' mapper, each asked in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Registration order is lookup order, so when two mappers could answer, the one added first
     * wins.
     */
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    /**
     * Keyed by class, so a mapper reached through several dependency paths is added once, and the
     * recursion stops when it meets a class it has already seen.
     */
    private final Set<Class<?>> mAdded = new HashSet<>();

    public DataBinderMapperImpl() {
        addMapper(new com.quatelor.live.DataBinderMapperImpl());
        addMapper(new com.quatelor.live.module.lrpush.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        // Set.add is false for a class already present, which skips both the mapper and its
        // dependencies; a new mapper is listed before its dependencies.
        if (mAdded.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            // A null binding means this mapper does not know layoutId, so the next one is tried;
            // if none knows it, the result is null.
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            // Zero is the "tag unknown" value, so a mapper returning 0 is passed over.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
